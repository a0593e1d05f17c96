// Stand-in for the Bukkit API: the top-level keys of a YAML file, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            values = new Yaml().load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getString(String path) {
        return (String) values.get(path);
    }

    public int getInt(String path) {
        // A missing key throws NullPointerException here, whereas Bukkit returns 0.
        return ((Number) values.get(path)).intValue();
    }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) {
        // A missing key throws here, whereas Bukkit returns an empty list.
        return new ArrayList<>((List<String>) values.get(path));
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void save(File file) {
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml().dump(values, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
