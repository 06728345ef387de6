/*
 * Runs the plugin in the Host with a temporary plugins folder, feeds it join, quit and command
 * lines, and compares what players were sent with the expected text. Each run builds a new Host,
 * which clears the online players and creates a new plugin instance. Only the files in the folder
 * carry over from one run to the next.
 */
package me.gardavia.simpleMessages;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Host;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SimpleMessagesTest {
    /**
     * JUnit gives each test its own empty folder, so the first run in a test finds no config.yml.
     */
    @TempDir
    File plugins;

    /** Enables the plugin in the stand-in host, types the lines and returns what players were sent. */
    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The Host reads plugin.yml through the test class loader and enables the plugin before
        // any line is typed.
        Host host = new Host(getClass().getClassLoader(), plugins, new PrintStream(out, true, UTF_8));
        for (String line : lines) {
            host.type(line);
        }
        // The output is decoded with the same UTF-8 charset the PrintStream wrote, so '§' matches
        // the expected strings.
        return out.toString(UTF_8);
    }

    @Test
    void enableWritesConfigAndAnEditedOneDecidesTheTexts() throws Exception {
        Path config = plugins.toPath().resolve("SimpleMessages/config.yml");
        // With no lines typed, the run only enables the plugin, so the file appearing shows that
        // enabling writes the default config.
        run();
        assertTrue(Files.exists(config));

        Files.writeString(config, "msg-format:\n  sender: '&b%player_sender% to %player_receiver%: %message%'\n");
        // Only the sender's line is printed, because the edited file has no receiver format.
        assertEquals("[Alice] §bAlice to Bob: hi\n", run("join Alice", "join Bob", "Alice /msg Bob hi"));
    }

    @Test
    void msgFormatsBothLinesAndLinksReplyBothWays() throws Exception {
        // The typed "&a" comes out as "§a", so message text is colour-translated too. Each /reply
        // goes to the last partner, in both directions.
        assertEquals("""
                [Alice] §7To Bob: §fhello §aworld
                [Bob] §7From Alice: §fhello §aworld
                [Bob] §7To Alice: §fhi
                [Alice] §7From Bob: §fhi
                [Alice] §7To Bob: §fback
                [Bob] §7From Alice: §fback
                """, run("join Alice", "join Bob", "Alice /msg Bob hello &aworld", "Bob /reply hi",
                "Alice /reply back"));
    }

    @Test
    void msgRefusesTooFewWordsUnknownNamesAndYourself() throws Exception {
        // Three commands give two lines: "/msg Bob" with no message prints nothing.
        assertEquals("""
                [Alice] §cUnknown player.
                [Alice] §cYou cannot message yourself.
                """, run("join Alice", "join Bob", "Alice /msg Bob", "Alice /msg Carol hi",
                "Alice /msg Alice hi"));
    }

    @Test
    void replyNeedsSomebodyOnline() throws Exception {
        // Once Bob quits, the reply partner is still kept, and the answer is that he is offline.
        assertEquals("""
                [Alice] §7Nobody to reply to.
                [Alice] §7To Bob: §fhi
                [Bob] §7From Alice: §fhi
                [Alice] §7That player is offline.
                """, run("join Alice", "join Bob", "Alice /reply", "Alice /reply hi", "Alice /msg Bob hi",
                "quit Bob", "Alice /reply still there?"));
    }

    @Test
    void ignoreTogglesAndBlocksOnlyTheIgnoredSide() throws Exception {
        // While Bob ignores Alice, he can still message her. That makes him her reply partner, and
        // her /reply is refused as well. "/ignore" with no name prints nothing, and a second
        // "/ignore Alice" undoes the first.
        assertEquals("""
                [Bob] §7Ignoring Alice.
                [Alice] §cThat player ignores you.
                [Bob] §7To Alice: §fyo
                [Alice] §7From Bob: §fyo
                [Alice] §cThat player ignores you.
                [Bob] §7No longer ignoring Alice.
                [Alice] §7To Bob: §fhi again
                [Bob] §7From Alice: §fhi again
                [Bob] §cUnknown player.
                """, run("join Alice", "join Bob", "Bob /ignore Alice", "Alice /msg Bob hi", "Bob /msg Alice yo",
                "Alice /reply hey", "Bob /ignore", "Bob /ignore Alice", "Alice /reply hi again",
                "Bob /ignore Nobody"));
    }
}
