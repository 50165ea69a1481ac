/*
 * Shows slice y5 and checks some of its pieces, moves a pawn sideways within it, then finds the
 * pawn through slices x3 and z7 of the cube.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SliceTest
{
    @Test
    void eachSliceShowsItsPiecesAndAMoveLandsInTheCube()
    {
        Gui.startLocal();
        Gui.click(Gui.button("y5"));
        assertEquals("WKing", Gui.piece(0, 7), "board[0][7][4]");
        assertEquals("WQueen", Gui.piece(7, 7), "board[7][7][4]");
        assertEquals("RPawn", Gui.piece(1, 1), "board[1][1][4]");
        assertEquals("", Gui.piece(2, 6));

        // The pawn at board[1][6][4] steps to board[2][6][4], listed as 257-357.
        Gui.move(1, 6, 2, 6);
        assertEquals("1) 257-357", Gui.moves());
        Gui.click(Gui.button("x3"));
        assertEquals("WPawn", Gui.piece(4, 6), "board[2][6][4]");
        // Slice z7 shows the same cube square from another axis, at column 4, row 2.
        Gui.click(Gui.button("z7"));
        assertEquals("WPawn", Gui.piece(4, 2), "board[2][6][4]");
        assertEquals("", Gui.piece(4, 1), "board[1][6][4]");
    }
}
