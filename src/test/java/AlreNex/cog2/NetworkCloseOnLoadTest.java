package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The program is the Client and loads a custom board at its turn; the test plays the Server and
 * closes the connection instead of answering. The program ends once its message is answered, so
 * the test leaves it open.
 */
class NetworkCloseOnLoadTest
{
    @TempDir
    Path dir;

    @Test
    void connectionClosedBeforeTheAnswerEndsTheGameWithAMessage() throws Exception
    {
        File f = Gui.boardFile(dir);
        Gui.startClient();
        // White's move from the Server: 4,6 to 4,5, plane 1, slice 0.
        Gui.out.println("F464510");
        Gui.waitFor(() -> Gui.turn().equals(Gui.P2 + " - (Red)"), "White's move");

        Gui.clickLater(Gui.menu("Load Custom Board"));
        Gui.choose(f);
        // The Client announces the load with an L line.
        assertEquals("L", Gui.in.readLine().substring(0, 1));
        // Closes instead of answering I.
        Gui.peer.close();
        // The Warning stays open; answering it ends the program.
        assertEquals("Cannot connect to other player - Terminating Program", Gui.message(Gui.window("Warning")));
    }
}
