/*
 * Gives White a three-second clock, plays one move a side, and expects the Out of Time message
 * naming Red's player, with White's clock at zero.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;

import org.junit.jupiter.api.Test;

class ClockTest
{
    @Test
    void whiteRunsOutOfTimeAndRedWins()
    {
        Gui.startLocal();
        Gui.setWhiteTime(3);
        assertEquals("00:00:03", Gui.whiteClock());
        Gui.move(4, 6, 4, 5);
        // Set Time is refused once a move has been made.
        Gui.clickLater(Gui.menu("Set Time"));
        Gui.answer(Gui.window("Cannot set time"), "OK");
        Gui.move(3, 1, 3, 2);

        Window end = Gui.window("Congratulations!");
        assertEquals(" Out of Time!!    " + Gui.P2 + " wins!", Gui.message(end));
        assertEquals("00:00:00", Gui.whiteClock());
        Gui.answer(end, "No Action");
    }
}
