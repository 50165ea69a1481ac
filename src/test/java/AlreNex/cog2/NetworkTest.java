/*
 * Both tests run in order on one Client, started once. The first sends the clocks and two White
 * moves, with Red's reply played between them while the Client browses back in its history. The
 * second loads a custom board on the Client and takes the board it sends, then opens a one-move
 * game from the Server side.
 */
package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The program is the Client; the test plays the Server over 127.0.0.1 in the protocol of
 * ChessGUI.setRTime, dataSend and moveNow. A move line is the flip flag, from column and row, to
 * column and row, plane and slice; the clocks or an opened game go as an R line, then a list.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class NetworkTest
{
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws IOException
    {
        Gui.startClient();
    }

    @Test
    @Order(1)
    void clocksAndMovesReachTheClientAlsoWhileItBrowsesHistory() throws Exception
    {
        assertEquals(Gui.P1 + " - (White)", Gui.turn());
        // R asks for the clocks; the Client answers with a line starting I, then reads a
        // serialized list, here W600 and R-10.
        Gui.out.println("R");
        assertEquals("I", Gui.in.readLine().substring(0, 1), "the Client is ready for the clocks");
        // A new ObjectOutputStream writes its own stream header on the socket before the list.
        new ObjectOutputStream(Gui.peer.getOutputStream()).writeObject(new ArrayList<>(List.of("W600", "R-10")));
        // W600 shows as ten minutes, 00:10:00.
        Gui.waitFor(() -> Gui.whiteClock().equals("00:10:00"), "White's clock");
        assertEquals("WPawn", Gui.piece(3, 1), "the Client sees the board turned round");

        // F, then 4,6 to 4,5 on plane 1, slice 0; the turned-round Client shows it as 3,1 to 3,2.
        Gui.out.println("F464510");
        Gui.waitFor(() -> Gui.turn().equals(Gui.P2 + " - (Red)"), "White's move");
        assertEquals("WPawn", Gui.piece(3, 2));
        Gui.move(4, 6, 4, 5);
        // Red's reply from 4,6 to 4,5 goes back to the Server with the flag T.
        assertEquals("T464510", Gui.in.readLine().substring(0, 7), "dataSend writes 8 chars, the last unset");

        Gui.click(Gui.button("<<"));
        assertEquals("RPawn", Gui.piece(4, 6), "still turned round after <<");
        // F363510 arrives while << shows the start, and must still be listed and placed.
        Gui.out.println("F363510");
        Gui.waitFor(() -> Gui.history().contains("2) 147-146"), "White's second move");

        assertEquals("1) 157-156 142-143 2) 147-146", Gui.moves());
        assertEquals(Gui.P2 + " - (Red)", Gui.turn());
        // White's 3,6 to 3,5 shows turned round at 4,2, and the Client shows the latest position
        // again.
        assertEquals("WPawn", Gui.piece(4, 2));
        assertEquals("RPawn", Gui.piece(4, 5));
    }

    @Test
    @Order(2)
    void aGameTheServerOpensReachesTheClientAfterTheClientLoadedABoard() throws Exception
    {
        File f = Gui.boardFile(dir);
        Gui.clickLater(Gui.menu("Load Custom Board"));
        Gui.choose(f);
        assertEquals("L", Gui.in.readLine().substring(0, 1));
        Gui.out.println("I");
        // A new ObjectInputStream reads the stream header and then the one object.
        new ObjectInputStream(Gui.peer.getInputStream()).readObject();

        Gui.out.println("R");
        assertEquals("I", Gui.in.readLine().substring(0, 1), "the Client is ready for the game");
        // The one-entry list 064-054 must show as 1) 157-156, with Red to move.
        new ObjectOutputStream(Gui.peer.getOutputStream()).writeObject(new ArrayList<>(List.of("064-054")));
        Gui.waitFor(() -> Gui.moves().equals("1) 157-156"), "the opened game");
        assertEquals(Gui.P2 + " - (Red)", Gui.turn());
    }
}
