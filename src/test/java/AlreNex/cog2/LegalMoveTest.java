/*
 * Puts a few pieces on slice 0 of a bare cube and checks what rooks, bishops, knights, kings and
 * pawns may do, that pieces between block sliding moves, and that no piece lands on one of its own
 * sign. JUnit makes a new instance for each test, so each test starts from an empty cube.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * legalMove.isLegalMove called as ChessGUI.moveAction calls it: from and to squares of the slice
 * shown, the piece on the target square, the moving piece, the board, the plane and the slice.
 */
class LegalMoveTest
{
    private final short[][][] board = new short[8][8][8];

    /** The square at column x, row y of slice 0 in the given plane, as ChessGUI.setPiece reads it. */
    private short at(int plane, int x, int y)
    {
        // Plane 1 reads board[0][y][x], plane 2 board[y][0][x] and any other plane board[x][y][0];
        // square 0,0 of every plane is board[0][0][0], which the king test relies on.
        return plane == 1 ? board[0][y][x] : plane == 2 ? board[y][0][x] : board[x][y][0];
    }

    /**
     * Writes only where plane 1 reads, so every piece put lies on plane 1's slice 0.
     */
    private void put(int x, int y, int piece)
    {
        board[0][y][x] = (short) piece;
    }

    private boolean legal(int plane, int x, int y, int tx, int ty)
    {
        // Passes the target piece first, then the moving piece; both are read from the cube at
        // each call, so pieces put later count.
        return new legalMove().isLegalMove((short) x, (short) y, (short) tx, (short) ty, at(plane, tx, ty),
            at(plane, x, y), board, plane, (short) 0);
    }

    @Test
    void rookAndBishopStopAtAPieceBetween()
    {
        // The rook (5) at 0,7 moves up column 0 to 0,2 until the pawn put at 0,4 stands in its
        // way.
        put(0, 7, 5);
        assertTrue(legal(1, 0, 7, 0, 2));
        assertFalse(legal(1, 0, 7, 1, 6), "a rook does not move diagonally");
        put(0, 4, 1);
        assertFalse(legal(1, 0, 7, 0, 2));
        // The bishop (3) at 2,7 reaches 5,4 along the diagonal through 3,6 and 4,5, and a -1 put
        // on 4,5 blocks that path.
        put(2, 7, 3);
        assertTrue(legal(1, 2, 7, 5, 4));
        assertFalse(legal(1, 2, 7, 2, 5), "a bishop does not move straight");
        put(4, 5, -1);
        assertFalse(legal(1, 2, 7, 5, 4));
        assertTrue(legal(1, 2, 7, 4, 5), "the blocking piece itself can be captured");
    }

    @Test
    void knightJumpsOverPieces()
    {
        // The knight (4) at 1,7, walled in by pawns on row 6, still reaches 2,5 and 3,6, but 1,5
        // is two straight steps.
        put(1, 7, 4);
        put(0, 6, 1);
        put(1, 6, 1);
        put(2, 6, 1);
        assertTrue(legal(1, 1, 7, 2, 5));
        assertTrue(legal(1, 1, 7, 3, 6));
        assertFalse(legal(1, 1, 7, 1, 5));
    }

    @Test
    void kingStepsOnlyOnPlaneOne()
    {
        // The king (100) at 0,0 may step one square on plane 1; two squares, or any step on planes
        // 2 and 3, is refused.
        put(0, 0, 100);
        assertTrue(legal(1, 0, 0, 1, 1));
        assertTrue(legal(1, 0, 0, 0, 1));
        assertFalse(legal(1, 0, 0, 0, 2));
        assertFalse(legal(2, 0, 0, 1, 1));
        assertFalse(legal(3, 0, 0, 0, 1));
    }

    @Test
    void pawnStepsStraightOntoEmptyAndCapturesDiagonally()
    {
        // The pawn (1) at 3,6 may step one square to 3,5 but not two to 3,4.
        put(3, 6, 1);
        assertTrue(legal(1, 3, 6, 3, 5));
        assertTrue(legal(1, 3, 6, 4, 6), "pawns have no direction");
        assertFalse(legal(1, 3, 6, 3, 4));
        assertFalse(legal(1, 3, 6, 4, 5), "a diagonal onto an empty square");
        // A -3 on 4,5 turns the refused diagonal into a capture; a -3 on 3,5 blocks the straight
        // step.
        put(4, 5, -3);
        assertTrue(legal(1, 3, 6, 4, 5));
        put(3, 5, -3);
        assertFalse(legal(1, 3, 6, 3, 5), "no straight capture");
    }

    @Test
    void noMoveOntoAPieceOfTheMoversSide()
    {
        // Rook 5 cannot land on pawn 1, and -9 cannot land on -1; once the pawn on 0,6 is -1 the
        // rook may take it.
        put(0, 7, 5);
        put(0, 6, 1);
        put(7, 0, -9);
        put(7, 1, -1);
        assertFalse(legal(1, 0, 7, 0, 6));
        assertFalse(legal(1, 7, 0, 7, 1));
        put(0, 6, -1);
        assertTrue(legal(1, 0, 7, 0, 6));
    }
}
