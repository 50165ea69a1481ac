/*
 * Plays one move a side, takes Red's back, then steps through the history with <<, >> and Cur,
 * checking the listed moves, the turn and the pawns at each stop.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HistoryTest
{
    @Test
    void takeBackAndTheHistoryButtons()
    {
        Gui.startLocal();
        Gui.move(4, 6, 4, 5);
        Gui.move(3, 1, 3, 2);
        // Only Red's move is removed, so Red is to move again.
        Gui.click(Gui.menu("Take back last move"));
        assertEquals("1) 157-156", Gui.moves());
        assertEquals(Gui.P2 + " - (Red)", Gui.turn());
        assertEquals("RPawn", Gui.piece(3, 1));
        assertEquals("", Gui.piece(3, 2));

        Gui.click(Gui.button("<<"));
        assertEquals("", Gui.moves());
        assertEquals("WPawn", Gui.piece(4, 6));
        // At the start of the history the same pawn move is tried again and must be ignored.
        Gui.move(4, 6, 4, 5);
        assertEquals("WPawn", Gui.piece(4, 6), "no move away from the current position");
        Gui.click(Gui.button(">>"));
        assertEquals("1) 157-156", Gui.moves());
        assertEquals("WPawn", Gui.piece(4, 5));
        Gui.click(Gui.button("<<"));
        // Cur returns to the latest position from wherever the history stands.
        Gui.click(Gui.button("Cur"));
        assertEquals("1) 157-156", Gui.moves());
        assertEquals(Gui.P2 + " - (Red)", Gui.turn());
        assertEquals("WPawn", Gui.piece(4, 5));
    }
}
