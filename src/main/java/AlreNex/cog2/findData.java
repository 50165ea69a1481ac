package AlreNex.cog2;

import java.io.BufferedReader;

import javax.swing.JOptionPane;

/**
 * Thread that waits for one move line from the peer and hands it to the board.
 */
class findData extends Thread
	{

	/**
	 * Fields are static, so a new instance replaces the reader and target of any earlier one.
	 */
	private static BufferedReader reader = null;
	private static ChessGUI gui = null;

	findData(BufferedReader inReader, ChessGUI inGui)
 	{
 		this.reader = inReader;
 		this.gui = inGui;
 		// Starting in the constructor means creating the object is enough to begin reading.
 		this.start();
 	}

	public void run()
	{
         
		String fData = "";
 		try
 		{
            fData = reader.readLine();
            // A closed stream makes readLine return null; it ends the game as a failed read does.
            if (fData == null) throw new java.io.EOFException();
 		}
 		catch(Throwable e)
 		{
 			JOptionPane.showMessageDialog(null, "Cannot connect to other player - Terminating Program", "Warning", JOptionPane.WARNING_MESSAGE);
 			System.exit(0);
 		}

	 	gui.moveNow(fData.toCharArray());

		}
	}
