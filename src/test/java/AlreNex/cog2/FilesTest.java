/*
 * Saves and opens a game and a custom board through the program's file dialogs in a temporary
 * folder. The three tests run in order on one window, each going on from the state the one before
 * left.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FilesTest
{
    @TempDir
    static Path dir;

    @BeforeAll
    static void start()
    {
        Gui.startLocal();
    }

    /**
     * Opens the file dialog through the menu item and approves the given file in it.
     */
    private static void file(String menu, String name)
    {
        Gui.clickLater(Gui.menu(menu));
        Gui.choose(new File(dir.toFile(), name));
        // Waits until the event thread reaches an empty task queued after the approval.
        Gui.onEdt(() -> null);
    }

    @Test
    @Order(1)
    void savedGameIsReplayedWithItsClocks()
    {
        Gui.setWhiteTime(59);
        Gui.move(4, 6, 4, 5);
        file("Save", "game");
        Gui.click(Gui.menu("Reset Game"));
        // Reset Game also clears the clock set above, so the 59 seconds seen after Open come from
        // the saved file.
        assertEquals("Infinite", Gui.whiteClock());

        file("Open", "game");
        assertEquals("1) 157-156", Gui.moves());
        assertEquals(Gui.P2 + " - (Red)", Gui.turn());
        assertEquals("WPawn", Gui.piece(4, 5));
        assertEquals("00:00:59", Gui.whiteClock());
    }

    @Test
    @Order(2)
    void loadedCustomBoardIsTheStartingPosition()
    {
        // The board saved here is the position the first test left, with White's pawn on column 4,
        // row 5.
        file("Save Custom Board", "board");
        Gui.click(Gui.menu("Reset Game"));
        assertEquals("WPawn", Gui.piece(4, 6));

        file("Load Custom Board", "board");
        assertEquals("", Gui.moves());
        assertEquals("WPawn", Gui.piece(4, 5));
        Gui.move(3, 6, 3, 5);
        // Reset Game now goes back to the loaded board, undoing only the pawn move played after
        // loading.
        Gui.click(Gui.menu("Reset Game"));
        assertEquals("WPawn", Gui.piece(4, 5));
        assertEquals("", Gui.piece(4, 6));
        assertEquals("WPawn", Gui.piece(3, 6));
    }

    @Test
    @Order(3)
    void aSaveThatFailsOrAFileOfTheWrongTypeKeepsTheGame()
    {
        Gui.move(3, 6, 3, 5);
        // No folder named missing exists in the temporary folder, so the save fails; the next move
        // shows the game goes on.
        file("Save", "missing/game");
        Gui.move(4, 1, 4, 2);
        assertEquals("1) 147-146 152-153", Gui.moves());

        Gui.clickLater(Gui.menu("Open"));
        // The custom board from the test before is opened as a game, which brings a warning and
        // leaves the history as it was.
        Gui.choose(new File(dir.toFile(), "board"));
        Gui.answer(Gui.window("Warning"), "OK");
        assertEquals("1) 147-146 152-153", Gui.moves());
    }
}
