/*
 * Picks each chess set from its menu and checks that the square at column 7, row 7 and the empty
 * square at column 0, row 3 load images from the set's folder in lower case.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ChessSetTest
{
    @Test
    void boardIsDrawnFromTheChosenSet()
    {
        Gui.startLocal();
        for (String set : new String[] {"Letters", "Symbols", "Classic"})
        {
            Gui.click(Gui.menu(set));
            assertEquals("images/" + set.toLowerCase() + "/WWRook.GIF", Gui.icon(7, 7));
            assertEquals("images/" + set.toLowerCase() + "/black.GIF", Gui.icon(0, 3));
        }
    }
}
