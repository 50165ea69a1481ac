/*
 * Plays two games in order on one window. A White knight reaches the Red king and takes it, and
 * the win dialog's Reset answer starts a new game. Then the knights shuttle without a capture
 * until the draw dialog shows.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameEndTest
{
    @BeforeAll
    static void start()
    {
        Gui.startLocal();
    }

    @Test
    @Order(1)
    void capturingTheKingWinsAndResetStartsAgain()
    {
        // White's knight jumps from column 1, row 7 to column 5, row 2 in three moves while Red
        // only pushes the pawn on column 0.
        Gui.move(1, 7, 2, 5);
        Gui.move(0, 1, 0, 2);
        Gui.move(2, 5, 3, 3);
        Gui.move(0, 2, 0, 3);
        Gui.move(3, 3, 5, 2);
        assertTrue(Gui.moves().endsWith("3) 144-163+"), "the knight checks the king: " + Gui.moves());
        Gui.move(0, 3, 0, 4);
        // Taking the king on column 4, row 0 ends the game in a modal dialog, so the second click
        // goes later.
        Gui.click(Gui.square(5, 2));
        Gui.clickLater(Gui.square(4, 0));

        Window end = Gui.window("Congratulations!");
        assertEquals(" Checkmate!! " + Gui.P1 + " wins!", Gui.message(end));
        Gui.answer(end, "Reset");
        // The history is cleared once Reset's handler has run, so the test polls for it.
        Gui.waitFor(() -> Gui.moves().isEmpty(), "a new game");
        assertEquals("RKing", Gui.piece(4, 0));
    }

    @Test
    @Order(2)
    void twoHundredHalfMovesWithoutACaptureDraw()
    {
        // Each round is four half-moves, each knight out and back; the last round leaves out Red's
        // return, so 50 rounds make 4 × 50 - 1 = 199 half-moves.
        for (int i = 0; i < 50; i++)
        {
            Gui.move(1, 7, 2, 5);
            Gui.move(1, 0, 2, 2);
            Gui.move(2, 5, 1, 7);
            if (i < 49) Gui.move(2, 2, 1, 0);
        }
        assertFalse(Gui.showing("Draw"), "199 half-moves");
        // Red's knight returns for the 200th half-move without a capture, and the modal draw
        // dialog needs the later click.
        Gui.click(Gui.square(2, 2));
        Gui.clickLater(Gui.square(1, 0));

        Window draw = Gui.window("Draw");
        assertEquals(" Draw! 100 Moves each without a capture.", Gui.message(draw));
        Gui.answer(draw, "No Action");
    }
}
