// Stand-in for the Bukkit API: a YAML file's top-level values; a missing file reads as empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private final Map<String, ?> values;

    protected YamlConfiguration(InputStream stream) {
        Map<String, ?> values = new Yaml().load(stream);
        this.values = values == null ? Map.of() : values;
    }

    public static YamlConfiguration loadConfiguration(File file) {
        try (InputStream stream = new FileInputStream(file)) {
            return new YamlConfiguration(stream);
        } catch (IOException e) {
            return new YamlConfiguration(InputStream.nullInputStream());
        }
    }

    /**
     * Only top-level keys are looked up here; Bukkit's get splits a dotted path into nested
     * sections.
     */
    public Object get(String path) {
        return values.get(path);
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<?> getList(String path) {
        return (List<?>) get(path);
    }
}
