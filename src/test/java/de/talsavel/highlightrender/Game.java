package de.talsavel.highlightrender;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import de.talsavel.highlightrender.client.config.ModConfig;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import versionserver.VersionServer;

/**
 * Runs the stand-in game as the start command does, with this test run's loader agent, in a game
 * folder of its own, and gives back all that it prints. Unless a test sets it, the version check
 * gets a 404 from a version server on this machine, so that it posts nothing.
 */
public final class Game {
    private static final HttpServer VERSIONS;

    static {
        try {
            VERSIONS = VersionServer.start(0, List.of());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final Path dir;
    public String versionApi = "http://127.0.0.1:" + VERSIONS.getAddress().getPort() + "/none";
    public String extraClassPath = "";

    public Game() throws IOException { dir = Files.createTempDirectory("game"); }

    public String play(String... actions) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(a -> a.startsWith("-javaagent:")).forEach(command::add);
        command.addAll(List.of("-Dhighlightrender.versionApi=" + versionApi,
                "-cp", System.getProperty("java.class.path") + (extraClassPath.isEmpty() ? "" : File.pathSeparator + extraClassPath),
                "net.minecraft.client.main.Main"));
        Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        try (Writer input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            input.write(String.join("\n", actions) + "\nquit\n");
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return output;
    }

    public Path configFile() { return dir.resolve("config/highlightrender.json"); }

    public ModConfig config() throws IOException { return new Gson().fromJson(Files.readString(configFile()), ModConfig.class); }

    public static int color(List<ModConfig.ItemColorEntry> entries, String id) {
        return entries.stream().filter(e -> e.itemId.equals(id)).findFirst().orElseThrow().color;
    }
}
