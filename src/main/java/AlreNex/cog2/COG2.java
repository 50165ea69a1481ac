/*
 * Starts the chess program by asking, through Swing dialogs, whether play is local or over a
 * socket as server or client. It collects the player names and, for a client, the server address,
 * then opens one ChessGUI with the matching flags. The chosen option index picks the branch: 0
 * Local, 1 Server, 2 Client. Closing the first dialog gives -1, so no branch runs and main ends
 * without a window. A cancelled name dialog keeps the default Player1 or Player2.
 */
package AlreNex.cog2;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

class COG2
{
    /**
     * Loaded by relative file name, so the images are looked up against the working directory; BW
     * goes with Player 1 and WR with Player 2 in the name dialogs.
     */
    static ImageIcon BW = new ImageIcon("images/classic/BWKnight.GIF");
    static ImageIcon WR = new ImageIcon("images/classic/WRKnight.GIF");

    public static void main(String[] args)
    {
        Object [] options = {"Local", "Server", "Client"};

        String player1 = "Player1", player2 = "Player2";
        ImageIcon icon1 = BW, icon2 = WR;

        int n = JOptionPane.showOptionDialog(null, "Are you playing over the internet?", "Network Play Options", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
        Object nameObj = null;


        String destination = "";
        if (n == 0)
        {
            nameObj = JOptionPane.showInputDialog(null, "Enter a name for Player 1", "Register Player 1", JOptionPane.INFORMATION_MESSAGE, icon1, null, "Player1");
            if (nameObj != null)
                        player1 = nameObj.toString();

            nameObj = JOptionPane.showInputDialog(null, "Enter a name for Player 2", "Register Player 2", JOptionPane.INFORMATION_MESSAGE, icon2, null, "Player2");
            if (nameObj != null)
                        player2 = nameObj.toString();

            new ChessGUI(player1, player2, false, false, destination);
        }
        if (n == 2) // client
        {
            nameObj = JOptionPane.showInputDialog(null, "Enter a name for Player 2", "Register Player 2", JOptionPane.INFORMATION_MESSAGE, icon2, null, "Player2");
            if (nameObj != null)
                        player2 = nameObj.toString();

            // Repeats until some text is entered: empty text shows a warning and asks again, and
            // Cancel ends the program.
            boolean trying = true;
            while (trying)
            {
                nameObj = JOptionPane.showInputDialog(null, "Enter IP address obtained from the Server (Player1)", "Register Server IP", JOptionPane.QUESTION_MESSAGE, null, null, "");
                if (nameObj == null)
                        System.exit(0);
                else
                {
                    destination = nameObj.toString();
                    if (destination.length() == 0)
                    {
                        trying = true;
                        JOptionPane.showMessageDialog(null, "Invalid Selection", "Warning", JOptionPane.WARNING_MESSAGE);
                    }
                    else
                    {  trying = false;  }
                } // end else
            } // end while

            // The third argument is true only in this Client branch; the client enters only Player
            // 2's name and keeps the default for Player 1.
            new ChessGUI(player1, player2, true, false, destination);
        } // end client

        if (n == 1)
        {
            nameObj = JOptionPane.showInputDialog(null, "Enter a name for Player 1", "Register Player 1", JOptionPane.INFORMATION_MESSAGE, icon1, null, "Player1");
            if (nameObj != null)
                        player1 = nameObj.toString();

            InetAddress addr = null;
            try
            {
                addr = InetAddress.getLocalHost();
                JOptionPane.showMessageDialog(null, "Give this IP to the client user (Player 2):   " + addr.getHostAddress() + "       ", "Important Server Info", JOptionPane.INFORMATION_MESSAGE);
            }
            catch (UnknownHostException e)
            {
                JOptionPane.showMessageDialog(null, "Can't detect localhost : " + e);
                System.exit(0);
            }
            // The fourth argument is true only here; destination stays empty because the server
            // waits for the connection instead of dialling out.
            new ChessGUI(player1, player2, false, true, destination);
        }
    }
}
