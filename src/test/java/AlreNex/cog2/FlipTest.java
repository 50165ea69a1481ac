/*
 * Flips the board and plays White's pawn from the turned-round view, then checks the history and
 * what <<, Cur and another slice's button show.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FlipTest
{
    @Test
    void moveOnAFlippedBoardIsListedAndReplayedAsPlayed()
    {
        Gui.startLocal();
        Gui.click(Gui.menu("Flip Board"));
        assertEquals("WPawn", Gui.piece(3, 1), "board[0][6][4] turned round");
        // Column 3, row 1 of the flipped view is column 4, row 6 unflipped, so the move is listed
        // as 157-156, as the same move is in MoveTest.
        Gui.move(3, 1, 3, 2);
        assertTrue(Gui.history().contains("1) 157-156"), Gui.history());

        Gui.click(Gui.button("<<"));
        assertEquals("WPawn", Gui.piece(3, 1));
        assertEquals("", Gui.piece(3, 2));
        Gui.click(Gui.button("Cur"));
        assertEquals("", Gui.piece(3, 1));
        assertEquals("WPawn", Gui.piece(3, 2));
        // The move happened in the shown slice, so slice x8 still has both pawns where they
        // started.
        Gui.click(Gui.button("x8"));
        assertEquals("WPawn", Gui.piece(3, 1), "nobody moved the pawns of slice x8");
        assertEquals("", Gui.piece(3, 2));
    }
}
