/*
 * Both tests share one window, started once, and run in order, so the second goes on with the
 * first's game until White's pawn from column 4 takes Red's pawn on column 3, row 3.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** One game: its first move, then a capture. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MoveTest
{
    @BeforeAll
    static void start()
    {
        Gui.startLocal();
    }

    @Test
    @Order(1)
    void legalMoveIsListedAndPassesTheTurnOthersAreRefused()
    {
        // A two-square pawn move is refused: nothing is listed and the pawn stays.
        Gui.move(4, 6, 4, 4);
        assertEquals("", Gui.moves(), "a pawn steps one square");
        assertEquals("WPawn", Gui.piece(4, 6));
        Gui.move(4, 6, 4, 5);
        assertEquals("1) 157-156", Gui.moves());
        assertEquals(Gui.P2 + " - (Red)", Gui.turn());
        assertEquals("", Gui.piece(4, 6));
        assertEquals("WPawn", Gui.piece(4, 5));
        Gui.move(4, 5, 4, 4);
        assertEquals("WPawn", Gui.piece(4, 5), "White cannot move on Red's turn");
    }

    @Test
    @Order(2)
    void captureIsListedWithAnXAndCounted()
    {
        // Red's pawn on column 3 steps down twice while White's steps up, until White's pawn takes
        // it diagonally.
        Gui.move(3, 1, 3, 2);
        Gui.move(4, 5, 4, 4);
        Gui.move(3, 2, 3, 3);
        Gui.move(4, 4, 3, 3);
        assertEquals("1) 157-156 142-143 2) 156-155 143-144 3) 155x144", Gui.moves());
        assertEquals("WPawn", Gui.piece(3, 3));

        Gui.click(Gui.menu("Show Captured Window"));
        Window w = Gui.window("Captured Pieces");
        // Labels are found by their place in the window: one Red pawn taken, none of White's.
        assertEquals("x   1", Gui.label(w, 200, 20), "Red's pawns");
        assertEquals("x   0", Gui.label(w, 20, 20), "White's pawns");
    }
}
