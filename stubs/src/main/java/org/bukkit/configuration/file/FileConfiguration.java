// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() { return options; }
	public void addDefault(String path, Object value) { defaults.put(path, value); }
	public void set(String path, Object value) { values.put(path, value); }
	public String getString(String path) { return Objects.toString(get(path), null); }

	public List<String> getStringList(String path) {
		return new ArrayList<>(get(path) instanceof List<?> items ? items.stream().map(String::valueOf).toList() : List.of());
	}

	/**
	 * Paths are flat top-level keys in this stub, whereas Bukkit treats dots as nested sections.
	 */
	private Object get(String path) { return values.getOrDefault(path, defaults.get(path)); }

	/**
	 * A missing file is skipped silently here, while Bukkit's load throws FileNotFoundException.
	 */
	public void load(File file) throws IOException {
		if (!file.exists())
			return;
		String text = Files.readString(file.toPath());
		String header = text.replaceAll("(?s)^((?:#[^\n]*\n)*).*", "$1").replaceAll("(?m)^# ?", "");
		if (!header.isEmpty())
			options.header(header.substring(0, header.length() - 1));
		Map<String, Object> map = new Yaml().load(text);
		if (map != null)
			values.putAll(map);
	}

	public void save(File file) throws IOException {
		Map<String, Object> map = new LinkedHashMap<>(options.copyDefaults ? defaults : Map.of());
		map.putAll(values);
		String header = options.header == null ? "" : options.header.replaceAll("(?m)^", "# ") + "\n\n";
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), header + new Yaml(dumper).dump(map));
	}
}
