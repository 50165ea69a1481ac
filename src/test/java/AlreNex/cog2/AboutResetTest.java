/*
 * Opens the About box through its menu, checks and dismisses it, then makes one White pawn move
 * and checks that Reset Game puts the history, the turn and the pawn back.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import org.junit.jupiter.api.Test;

class AboutResetTest
{
    @Test
    void aboutBoxAndResetGame()
    {
        Gui.startLocal();
        // clickLater, because the About box is modal and would hold a plain click until it closes.
        Gui.clickLater(Gui.menu("About"));
        Window about = Gui.window("About");
        assertTrue(Gui.message(about).contains("Chess Squared"));
        Gui.answer(about, "OK");

        Gui.move(4, 6, 4, 5);
        Gui.click(Gui.menu("Reset Game"));
        assertEquals("", Gui.moves());
        assertEquals(Gui.P1 + " - (White)", Gui.turn());
        assertEquals("WPawn", Gui.piece(4, 6));
        assertEquals("", Gui.piece(4, 5));
    }
}
