/*
 * Runs the plugin end to end on the stub server: start deletes the generated config.yml, sends
 * System.out into a buffer and loads the plugin from target/classes, which enables it; run feeds
 * console lines to Bukkit.handle and returns what they printed. The loaded plugin and the stub's
 * static player map persist between tests, so a name that joined earlier counts as played before.
 */
package de.mirivio.systemplugin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SystemPluginTest {

    static final String PREFIX = Main.getPrefix();
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    @BeforeAll
    static void start() throws Exception {
        // Deleting it first lets startsWithConfigAndCommands show that loading the plugin
        // recreated it.
        new File("target/SystemPlugin/config.yml").delete();
        // Redirected before loading so every println from plugin and stub lands in OUT; autoflush
        // keeps the buffer current.
        System.setOut(new PrintStream(OUT, true, UTF_8));
        Bukkit.load(new File("target/classes"));
    }

    static String run(String... lines) {
        // Cleared on each call, so the result holds only the output of these lines.
        OUT.reset();
        for (String line : lines) {
            Bukkit.handle(line);
        }
        return OUT.toString(UTF_8);
    }

    @Test
    void startsWithConfigAndCommands() {
        assertTrue(new File("target/SystemPlugin/config.yml").isFile());
        // A console sender gets the refusal once per command; three refusals split the text into
        // four pieces, and 4 - 1 = 3.
        assertEquals(3, run("fly", "workbench", "toggle").split("Dazu musst du ein Spieler sein").length - 1);
    }

    @Test
    void flyForOneself() {
        // Words after the name on a join line are the player's only permissions.
        assertTrue(run("join Fia systemplugin.command.fly", "Fia: /fly").endsWith("[Fia] " + PREFIX + "Der Flugmodus wurde für dich §6aktiviert§7.\n"));
        assertTrue(Bukkit.getPlayer("Fia").getAllowFlight());
        assertTrue(run("Fia: /fly").contains("§6deaktiviert"));
        assertFalse(Bukkit.getPlayer("Fia").getAllowFlight());
        assertTrue(run("join Mirivio", "Mirivio: /fly").endsWith("[Mirivio] " + PREFIX + "§cDazu hast du keine Rechte!\n"));
    }

    @Test
    void flyForAnotherPlayer() {
        // The stub console holds every permission, so it may switch flight for another player.
        assertTrue(run("join Ole", "fly Ole").endsWith("[CONSOLE] " + PREFIX + "Der Flugmodus wurde für §6Ole §6aktiviert.\n"));
        assertTrue(run("fly Ole").contains("§6Ole §6deaktiviert."));
        assertTrue(run("fly Niemand").contains("Niemand §cspielt aktuell nicht"));
        assertTrue(run("fly Ole Niemand").contains("§cBenutzung: §6/fly <SPIELER>"));
    }

    @Test
    void workbench() {
        assertTrue(run("join Wim systemplugin.command.workbench", "Wim: /workbench").endsWith("[Wim] sees a workbench\n[Wim] " + PREFIX + "Dir wurde erfolreich die Werkbank geöffent!\n"));
        assertTrue(run("Wim: /workbench jetzt").endsWith("§cBenutzung: §6/workbench\n"));
        assertTrue(run("join Nora", "Nora: /workbench").endsWith("[Nora] " + PREFIX + "§cDazu hast du keine Rechte!\n"));
    }

    @Test
    void toggleMultilines() {
        run("join Tom systemplugin.command.toggle systemplugin.chat.multilines");
        assertTrue(run("Tom: /toggle multilines").endsWith("[Tom] " + PREFIX + "Multilines wurden für dich §aaktiviert!\n"));
        assertTrue(run("Tom: /toggle Multilines").contains("§cdeaktiviert!"));
        // Bare /toggle and an unknown argument each print the usage once: two matches give three
        // pieces.
        assertEquals(3, run("Tom: /toggle", "Tom: /toggle chat").split("Benutzung: §6/toggle <MULTILINES>").length);
        String denied = Main.getPrefixOnError() + "Dazu hast du keine Rechte!\n";
        // The toggle permission alone is refused, just as having neither permission is.
        assertTrue(run("join Uwe systemplugin.command.toggle", "Uwe: /toggle multilines").endsWith("[Uwe] " + denied));
        assertTrue(run("join Vic", "Vic: /toggle multilines").endsWith("[Vic] " + denied));
    }

    @Test
    void chat() {
        // Naming an online player plays that player a sound and highlights the name; &c stays as
        // typed without systemplugin.chat.color.
        assertTrue(run("join Anna", "join Ben", "Anna: hallo Ben &ctest").endsWith("[Ben] hears ENTITY_ARROW_HIT_PLAYER\n<Anna> hallo §b@Ben &ctest\n"));
        assertTrue(run("join Cara systemplugin.chat.color", "Cara: &cRot").endsWith("<Cara> §cRot\n"));
        run("join Mia systemplugin.command.toggle systemplugin.chat.multilines", "Mia: /toggle multilines");
        // With multilines on, the chat line is framed by » lines, so the whole output is compared.
        assertEquals("§8»\n§r<Mia> hallo\n§8»§r\n", run("Mia: hallo"));
    }

    @Test
    void join() {
        String out = run("join Jan");
        assertTrue(out.startsWith("[Jan] §7Willkommen, §6Jan§7!\n§7Viel Spaß!\n[Jan] §7Du bist §6Jan§7.\n"));
        assertTrue(out.endsWith("§aJan §7ist neu hier!\n"));
        // Rejoining under a name seen before turns the new-player notice into a plain arrival.
        assertTrue(run("quit Jan", "join Jan").endsWith("§aJan §7ist da.\n"));
        assertTrue(run("join Mirivio").contains("§6§lSystemPlugin §a§lMIT DER VERSION §6§l1.0\n"));
    }

    @Test
    void quit() {
        assertTrue(run("join Kai", "quit Kai").endsWith("§cKai §7ist weg.\n"));
    }
}
