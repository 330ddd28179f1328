/*
 * Checks the published version list for this mod and reports the result in chat when the player
 * joins, and also prints a startup banner to the log. logStartup and handleMessages both read and
 * write fields on HighlightrenderClient.CONFIG and save it, so both do nothing until that config
 * is loaded. checkOnJoin fetches the list on a background thread, reduces it to a latest version
 * number and a flag for whether CURRENT_VERSION is listed, and then passes both to handleMessages
 * through the executor returned by class_310.method_1551().
 */
package de.talsavel.highlightrender.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Random;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_5250;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModUpdateChecker {

    private static final Logger LOGGER = LoggerFactory.getLogger("HighlightRender");

    /**
     * checkOnJoin uses this only when the system property highlightrender.versionApi is not set.
     */
    private static final String MODRINTH_API_URL = "https://api.modrinth.com/v2/project/highlightrender/version";
    private static final String MODRINTH_USER_URL = "https://modrinth.com/user/ModAuthor";
    private static final String MODRINTH_PROJECT_URL = "https://modrinth.com/mod/highlightrender";

    private static final String CURRENT_VERSION = "1.7.8";
    /**
     * Only version numbers that start with this prefix are considered, so entries from other
     * version lines never count as latest or as a match for CURRENT_VERSION.
     */
    private static final String VERSION_PREFIX = "1.7.";

    /**
     * One shared generator drives both the 20% startup banner roll and the 5% chat promo roll.
     */
    private static final Random RANDOM = new Random();

    /**
     * Prints the banner every time CURRENT_VERSION differs from the stored lastSeenVersion, and
     * otherwise on about one start in five.
     */
    public static void logStartup() {
        if (HighlightrenderClient.CONFIG == null) return;

        // A stored value that is empty or null also counts as new, so the first run always prints
        // the banner and records the version.
        boolean isNewVersion = !CURRENT_VERSION.equals(HighlightrenderClient.CONFIG.lastSeenVersion);

        if (isNewVersion || RANDOM.nextFloat() < 0.2f) {
            LOGGER.info(" ");
            LOGGER.info("========================================");
            LOGGER.info("   HighlightRender - Successfully Loaded");
            LOGGER.info("   Version: {}", CURRENT_VERSION);
            LOGGER.info("   Developer: ModAuthor");
            LOGGER.info("   Visit Me: {}", MODRINTH_USER_URL);
            LOGGER.info("========================================");
            LOGGER.info(" ");

            // The config is written only when the version changed, so the random repeats never
            // rewrite the file.
            if (isNewVersion) {
                HighlightrenderClient.CONFIG.lastSeenVersion = CURRENT_VERSION;
                HighlightrenderClient.CONFIG.save();
            }
        }
    }

    /**
     * Returns at once; all network work and parsing run in the async task.
     */
    public static void checkOnJoin() {
        // runAsync without an executor runs the task on the common ForkJoinPool.
        CompletableFuture.runAsync(() -> {
            try {
                HttpClient client = HttpClient.newHttpClient();
                HttpRequest request = HttpRequest.newBuilder()
                        .uri(URI.create(System.getProperty("highlightrender.versionApi", MODRINTH_API_URL)))
                        .header("User-Agent", "ModAuthor/HighlightRender/" + CURRENT_VERSION)
                        .build();
                HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());

                // Any other status is dropped silently: no message is shown and nothing is
                // retried.
                if (response.statusCode() == 200) {
                    // The body must be a JSON array of objects. Any other shape throws, and the
                    // catch below only prints the error.
                    JsonArray versions = JsonParser.parseString(response.body()).getAsJsonArray();
                    String latestVersion = "";
                    boolean currentVersionExists = false;

                    for (int i = 0; i < versions.size(); i++) {
                        JsonObject version = versions.get(i).getAsJsonObject();
                        // If an entry has no version_number, get returns null and getAsString
                        // throws, which ends the whole check.
                        String versionNumber = version.get("version_number").getAsString();

                        if (versionNumber.startsWith(VERSION_PREFIX)) {
                            // The first matching entry in response order becomes latestVersion.
                            // For example, a list of 1.7.9, 1.7.8, 1.6.4 gives 1.7.9, and 1.6.4 is
                            // skipped by the prefix test.
                            if (latestVersion.isEmpty()) {
                                latestVersion = versionNumber;
                            }
                            if (versionNumber.equals(CURRENT_VERSION)) {
                                currentVersionExists = true;
                            }
                        }
                    }

                    // The loop variables are reassigned, so effectively final copies are needed
                    // before the lambda can capture them.
                    String finalLatestVersion = latestVersion;
                    boolean finalCurrentVersionExists = currentVersionExists;

                    // The result is handed to this executor so that handleMessages does not run on
                    // the pool thread.
                    class_310.method_1551().execute(() -> {
                        handleMessages(finalLatestVersion, finalCurrentVersionExists);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Runs three steps in order: a one-time welcome or a rare promo, then either a
     * development-build warning or an update notice. The last two never both appear.
     */
    private static void handleMessages(String latestVersion, boolean currentVersionExists) {
        class_310 client = class_310.method_1551();
        // If field_1724 is null when the task runs, no message is shown and nothing is retried
        // later.
        if (client.field_1724 == null || HighlightrenderClient.CONFIG == null) return;

        if (!HighlightrenderClient.CONFIG.shown175Welcome) {
            class_5250 welcome = class_2561.method_43470("\n")
                    .method_10852(class_2561.method_43470("★ ").method_27695(class_124.field_1065, class_124.field_1067))
                    .method_10852(class_2561.method_43470("Welcome to HighlightRender v").method_27692(class_124.field_1075))
                    .method_10852(class_2561.method_43470(CURRENT_VERSION).method_27695(class_124.field_1060, class_124.field_1067))
                    .method_10852(class_2561.method_43470("!").method_27692(class_124.field_1075))
                    .method_10852(class_2561.method_43470("\n"))
                    .method_10852(class_2561.method_43470("➤ ").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470("Open settings with key: ").method_27692(class_124.field_1068))
                    .method_10852(class_2561.method_43470("'J'").method_27695(class_124.field_1054, class_124.field_1067))
                    .method_10852(class_2561.method_43470("\n"))
                    .method_10852(class_2561.method_43470("➤ ").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470("Check out my other works: ").method_27692(class_124.field_1068))
                    .method_10852(class_2561.method_43470("modrinth.com/user/ModAuthor")
                            .method_27695(class_124.field_1078, class_124.field_1073)
                            .method_27694(s -> s.method_10958(new class_2558.class_10608(URI.create(MODRINTH_USER_URL)))
                                    .method_10949(new class_2568.class_10613(class_2561.method_43470("Click to visit my Modrinth profile!")))))
                    .method_10852(class_2561.method_43470("\n"));

            client.field_1724.method_7353(welcome, false);
            client.field_1724.method_5783(class_3417.field_14561, 2.0f, 1.0f);

            // The flag is saved at once so the welcome appears only once across restarts, and each
            // later join takes the promo branch instead.
            HighlightrenderClient.CONFIG.shown175Welcome = true;
            HighlightrenderClient.CONFIG.save();
        } else {
            // Gives about one chance in twenty on each join after the welcome has been shown.
            if (RANDOM.nextFloat() < 0.05f) {
                class_5250 adMsg = class_2561.method_43470("\n")
                        .method_10852(class_2561.method_43470("✨ ").method_27692(class_124.field_1076))
                        .method_10852(class_2561.method_43470("You are using ").method_27692(class_124.field_1068))
                        .method_10852(class_2561.method_43470("HighlightRender").method_27695(class_124.field_1065, class_124.field_1067))
                        .method_10852(class_2561.method_43470("\n"))
                        .method_10852(class_2561.method_43470("developed by ").method_27692(class_124.field_1080))
                        .method_10852(class_2561.method_43470("ModAuthor").method_27692(class_124.field_1075))
                        .method_10852(class_2561.method_43470("\n"))
                        .method_10852(class_2561.method_43470("➤ ").method_27692(class_124.field_1063))
                        .method_10852(class_2561.method_43470("modrinth.com/user/ModAuthor")
                                .method_27695(class_124.field_1078, class_124.field_1073)
                                .method_27694(style -> style.method_10958(new class_2558.class_10608(URI.create(MODRINTH_USER_URL)))
                                        .method_10949(new class_2568.class_10613(class_2561.method_43470("Click to visit my profile!")))))
                        .method_10852(class_2561.method_43470("\n"));

                client.field_1724.method_7353(adMsg, false);
            }
        }

        // This flag is also false when the list was empty or had no entry with the prefix, so
        // those cases show this warning too.
        if (!currentVersionExists) {
            class_5250 msg = class_2561.method_43470("[HighlightRender] ").method_27695(class_124.field_1065, class_124.field_1067)
                    .method_10852(class_2561.method_43470("You are using an unreleased/development version of HighlightRender.").method_27692(class_124.field_1061));
            client.field_1724.method_7353(msg, false);
            client.field_1724.method_5783(class_3417.field_14624.comp_349(), 2.0f, 0.5f);
            // The early return suppresses the update notice, because a version that is not listed
            // cannot be compared as older or newer.
            return;
        }

        // Only a listed current version that differs from the first prefixed entry reaches here.
        // Given 1.7.9 first and 1.7.8 listed, the notice shows 1.7.8 → 1.7.9. If 1.7.8 is first,
        // nothing is shown.
        if (!latestVersion.isEmpty() && !latestVersion.equals(CURRENT_VERSION)) {
            class_5250 msg = class_2561.method_43470("\n")
                    .method_10852(class_2561.method_43470("★ ").method_27695(class_124.field_1065, class_124.field_1067))
                    .method_10852(class_2561.method_43470("A new HighlightRender update is available!").method_27695(class_124.field_1075, class_124.field_1067))
                    .method_10852(class_2561.method_43470("\n"))
                    .method_10852(class_2561.method_43470("   Current: ").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470(CURRENT_VERSION).method_27692(class_124.field_1061))
                    .method_10852(class_2561.method_43470(" → Latest: ").method_27692(class_124.field_1080))
                    .method_10852(class_2561.method_43470(latestVersion).method_27692(class_124.field_1060))
                    .method_10852(class_2561.method_43470("\n   "))
                    .method_10852(class_2561.method_43470("[Click to Download]")
                            .method_27695(class_124.field_1054, class_124.field_1073, class_124.field_1067)
                            .method_27694(style -> style.method_10958(new class_2558.class_10608(URI.create(MODRINTH_PROJECT_URL)))
                                    .method_10949(new class_2568.class_10613(class_2561.method_43470("Open Modrinth Page")))))
                    .method_10852(class_2561.method_43470("\n"));
            client.field_1724.method_7353(msg, false);
            client.field_1724.method_5783(class_3417.field_14709, 2.0f, 1.0f);
        }
    }
}
