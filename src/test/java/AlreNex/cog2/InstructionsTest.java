/*
 * Opens Display Instructions twice and checks that the Instructions window shows readme.txt once
 * and that no Warning appears.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class InstructionsTest
{
    @Test
    void instructionsShowReadmeOnceHoweverOftenOpened() throws Exception
    {
        // readme.txt is read relative to the directory the tests run in.
        String readme = Files.readString(Path.of("readme.txt"));
        Gui.startLocal();
        for (int i = 0; i < 2; i++)
        {
            Gui.clickLater(Gui.menu("Display Instructions"));
            // Waits until the event thread reaches an empty task queued after the click.
            Gui.onEdt(() -> null);
        }
        JTextArea text = Gui.component(w -> Gui.title(w).equals("Instructions"), JTextArea.class, a -> true);
        // The text may fill in after the window shows, so it is polled until it is non-empty.
        String shown = Gui.waitFor(() -> text.getText().isEmpty() ? null : text.getText(), "instructions");

        // Each readme line gets two leading spaces and a line break, so the line abc is expected
        // as "  abc\n".
        assertEquals(readme.lines().map(l -> "  " + l + "\n").collect(Collectors.joining()), shown);
        assertFalse(Gui.showing("Warning"));
    }
}
