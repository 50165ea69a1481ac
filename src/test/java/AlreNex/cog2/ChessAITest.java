/*
 * Checks chessAI.inCheck on hand-built 8 by 8 by 8 cubes of shorts, where a lone positive attacker
 * faces a king stored as -100.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** chessAI.inCheck, which ChessGUI.addMove asks for the check mark and the computer player rests on. */
class ChessAITest
{
    @Test
    void knightJumpOntoAnEdgeSquareChecks()
    {
        // The knight at [0][2][3] is two steps along the second index and one along the third from
        // the king at [0][0][4], so its jump spans two axes.
        short[][][] board = new short[8][8][8];
        board[0][0][4] = -100;
        board[0][2][3] = 4;
        assertTrue(chessAI.inCheck(board, true));
    }

    @Test
    void bishopChecksAlongAFullDiagonalUnlessBlocked()
    {
        short[][][] board = new short[8][8][8];
        board[7][7][0] = -100;
        board[0][0][0] = 3;
        assertTrue(chessAI.inCheck(board, true));
        // A -1 at [3][3][0] lies on the diagonal between [0][0][0] and [7][7][0].
        board[3][3][0] = -1;
        assertFalse(chessAI.inCheck(board, true));
    }
}
