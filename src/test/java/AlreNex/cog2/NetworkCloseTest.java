package AlreNex.cog2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The program is the Client, waiting for White's move; the test plays the Server and closes the
 * connection. The program ends once its message is answered, so the test leaves it open.
 */
class NetworkCloseTest
{
    @Test
    void closedConnectionEndsTheGameWithAMessage() throws Exception
    {
        Gui.startClient();
        // Closing a socket's input stream closes the socket.
        Gui.in.close();
        assertEquals("Cannot connect to other player - Terminating Program", Gui.message(Gui.window("Warning")));
    }
}
