/*
 * Makes Red a computer player and waits for its reply to White's first move.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ComputerTest
{
    @Test
    void computerAnswersWhitesMoveForRed()
    {
        Gui.startLocal();
        Gui.click(Gui.menu("Red"));
        Gui.move(4, 6, 4, 5);
        Gui.waitFor(() -> Gui.turn().equals(Gui.P1 + " - (White)"), "Red's answer");
        // The pattern allows any three-digit squares, - or x between them, and an optional + for
        // check.
        assertTrue(Gui.moves().matches("1\\) 157-156 \\d{3}[-x]\\d{3}\\+?"), Gui.moves());
    }
}
