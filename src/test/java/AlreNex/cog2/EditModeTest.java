/*
 * Places pieces through the popup menu Edit Mode gives each square, plays a move with the placed
 * queen, and checks that turning Edit Mode on during play is refused.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Window;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.jupiter.api.Test;

class EditModeTest
{
    /**
     * Clicks the square, then picks the side submenu and its piece item from whichever popup is
     * showing; --Empty-- clears the square.
     */
    private static void place(int col, int row, String side, String piece)
    {
        Gui.click(Gui.square(col, row));
        Gui.click(Gui.menu(Gui.menu(Gui.component(w -> true, JPopupMenu.class, JPopupMenu::isShowing), side), piece));
    }

    @Test
    void piecesArePlacedBeforePlayAndRefusedAfter()
    {
        Gui.startLocal();
        JMenuItem edit = Gui.menu("Edit Mode");
        Gui.click(edit);
        place(4, 4, "White", "Queen");
        place(4, 6, "Red", "--Empty--");
        assertEquals("WQueen", Gui.piece(4, 4));
        assertEquals("", Gui.piece(4, 6));

        // Edit Mode goes off before play, so the queen on column 4, row 4 can move straight to row
        // 1.
        Gui.click(edit);
        Gui.move(4, 4, 4, 1);
        assertEquals("1) 155x152+", Gui.moves(), "the placed queen plays");
        Gui.click(edit);
        // The click on a square, not the menu item, brings the modal refusal, so it goes later.
        Gui.clickLater(Gui.square(3, 3));
        Window refused = Gui.window("No Editing Allowed");
        assertEquals("Cannot edit during play. Game must be reset.", Gui.message(refused));
        Gui.answer(refused, "OK");
        Gui.waitFor(() -> !Gui.showing("No Editing Allowed"), "the message to close");
        // Edit Mode, turned on before the refusal, must end up unselected; the state is read on
        // the event thread.
        assertFalse(Gui.onEdt(edit::isSelected));
    }
}
