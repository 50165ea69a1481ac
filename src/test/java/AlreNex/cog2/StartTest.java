/*
 * Drives the program's startup dialogs through the Gui helper: closing the first dialog must end
 * main without a board, while choosing Local and naming two players must open a board whose turn
 * label passes to player 2 after one move.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class StartTest
{
    /**
     * Sets the name on the text field that Gui.find returns, doing so on the event thread, then
     * answers the dialog with "OK".
     */
    private static void name(String title, String name)
    {
        Window d = Gui.window(title);
        Gui.onEdt(() -> {
            Gui.find(d, JTextField.class, f -> true).setText(name);
            return null;
        });
        Gui.answer(d, "OK");
    }

    @Test
    void closingTheFirstDialogEndsAndLocalOpensTheBoardWithTheNames() throws Exception
    {
        // Runs main on its own thread so the test can act on its dialogs while main waits on them.
        Thread closed = new Thread(() -> COG2.main(new String[0]));
        closed.start();
        Window d = Gui.window("Network Play Options");
        Gui.onEdt(() -> {
            d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
            return null;
        });
        // The wait is bounded, so isAlive then shows whether main ended.
        closed.join(10000);
        assertFalse(closed.isAlive());
        assertNull(Gui.window(w -> w instanceof ChessGUI));

        Gui.start(() -> COG2.main(new String[0]));
        Gui.answer(Gui.window("Network Play Options"), "Local");
        name("Register Player 1", "Ann");
        name("Register Player 2", "Ben");
        Gui.shown();
        assertEquals("Ann - (White)", Gui.turn());
        Gui.move(4, 6, 4, 5);
        assertEquals("Ben - (Red)", Gui.turn());
    }
}
