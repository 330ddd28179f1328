/*
 * Points the version check at a local version server listing given versions, joins a world, waits,
 * and checks the chat, link and sound lines the check prints for a build whose own version is
 * 1.7.8.
 */
package de.talsavel.highlightrender.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import de.talsavel.highlightrender.Game;

import java.net.ServerSocket;
import java.util.List;

import org.junit.jupiter.api.Test;

import versionserver.VersionServer;

class UpdateCheckTest {
    /**
     * Port 0 lets the system pick a free port; the server is stopped even when the play fails.
     */
    private static String join(Game game, String... versions) throws Exception {
        HttpServer server = VersionServer.start(0, List.of(versions));
        try {
            game.versionApi = "http://127.0.0.1:" + server.getAddress().getPort() + VersionServer.PATH;
            return game.play("join", "wait 2");
        } finally {
            server.stop(0);
        }
    }

    @Test
    void firstJoinShowsTheWelcomeOnce() throws Exception {
        Game game = new Game();
        String output = join(game, "1.7.8");
        assertTrue(output.contains("★ Welcome to HighlightRender v1.7.8!\n➤ Open settings with key: 'J'\n"
                + "➤ Check out my other works: modrinth.com/user/ModAuthor\n\n"
                + "[link] modrinth.com/user/ModAuthor -> https://modrinth.com/user/ModAuthor\n[sound] minecraft:field_14561\n"), output);
        // The welcome sets shown175Welcome in the file, so the second join on the same folder
        // stays quiet.
        assertTrue(game.config().shown175Welcome);
        assertFalse(join(game, "1.7.8").contains("Welcome"));
    }

    @Test
    void aDifferentFirstListedVersionOfThisLineGivesTheUpdateNotice() throws Exception {
        String output = join(new Game(), "1.8.0", "1.7.9", "1.7.8");
        // 1.8.0 is listed first, yet the notice names 1.7.9, the first 1.7 entry.
        assertTrue(output.contains("★ A new HighlightRender update is available!\n   Current: 1.7.8 → Latest: 1.7.9\n"), output);
        assertTrue(output.contains("[link] [Click to Download] -> https://modrinth.com/mod/highlightrender\n[sound] minecraft:field_14709\n"), output);
        assertFalse(output.contains("unreleased"));
    }

    @Test
    void anUnlistedVersionGetsTheUnreleasedNoticeAndNoUpdateNotice() throws Exception {
        // A list without 1.7.8 and an empty list both count as unlisted.
        for (String[] versions : new String[][] {{"1.7.9"}, {}}) {
            String output = join(new Game(), versions);
            assertTrue(output.contains("[chat] [HighlightRender] You are using an unreleased/development version of HighlightRender.\n"
                    + "[sound] minecraft:field_14624\n"), output);
            assertFalse(output.contains("update is available"), output);
        }
    }

    @Test
    void nothingIsSaidWhenThisIsTheLatestOrTheListCannotBeHad() throws Exception {
        // 1.7.8 is listed ahead of 1.7.9, so it counts as the latest of its line.
        String output = join(new Game(), "1.8.0", "1.7.8", "1.7.9");
        assertTrue(output.contains("Welcome"), output);
        assertFalse(output.contains("update is available") || output.contains("unreleased"), output);

        // The default Game address answers 404, and then not even the welcome appears.
        assertFalse(new Game().play("join", "wait 2").contains("[chat]"));

        Game down = new Game();
        // Binding and then closing a socket yields a port with nothing listening, so the request
        // fails; the game still runs /exampledev afterwards.
        try (ServerSocket closed = new ServerSocket(0)) {
            down.versionApi = "http://127.0.0.1:" + closed.getLocalPort() + VersionServer.PATH;
        }
        output = down.play("join", "wait 2", "/exampledev");
        assertFalse(output.contains("Welcome"), output);
        assertTrue(output.contains("developed by ExampleDev"), output);
    }
}
