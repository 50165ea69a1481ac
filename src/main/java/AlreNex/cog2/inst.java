/*
 * Shows a window with the text of readme.txt in a read-only scrolling area. showInst builds and
 * centres the frame, then readInst fills the area from the file, looked up by relative name in the
 * working directory.
 */
package AlreNex.cog2;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class inst extends JFrame
{
    /**
	 * Text area containing the instructions
	 */
	private static JTextArea instArea = new JTextArea(10,15);
    /**
	 * Scroll pane for text area
	 */
	private static JScrollPane instScroll = new JScrollPane(instArea);
    /**
	 * Background color
	 */
	private static final Color oColor = new Color(79,112,157);

    /**
	 * Shows the instruction window
	 */
	public void showInst()
	{
		setTitle("Instructions");
		setSize(600, 520);
		Container contentPane = getContentPane();
		contentPane.setLayout(null);
 		setIconImage(Toolkit.getDefaultToolkit().getImage("images/classic/WRPawn.GIF"));
		contentPane.setBackground(oColor);

		// On a 1366x768 screen this 600x520 frame is placed at 383, 124.
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension fDim = getSize();
		dim.height /= 2;
		dim.width /= 2;
		fDim.height /= 2;
		fDim.width /= 2;

		int h = dim.height - fDim.height;
		int w = dim.width - fDim.width;
		setLocation(w, h);
		contentPane.add(instScroll);

		// Disabled, so the user can't edit the text.
		instArea.setEnabled(false);
		instScroll.setBounds(10,10,570,470);

		setVisible(true);
		setResizable(false);
        // Reads after the window is shown, so the text fills in on screen; each call replaces the
        // text of the shared static area.
        readInst();
    // Moves the caret back to the start so the view opens at the first line.
    instArea.setCaretPosition(0);
	}

    /**
	 * Reads info from the 'readme' file
	 */
	private static void readInst()
	{
		BufferedReader reader = null;
		instArea.setText("");

   try
	{
		String line;
		reader = new BufferedReader(new FileReader(new File("readme.txt")));

		while((line = reader.readLine()) != null)
		{
			// Each line gets a two-space indent and its line break back, since readLine strips it.
			instArea.append("  " + line + "\n");
		}
	}
		catch(FileNotFoundException ex)
		{
			// A missing or unreadable file only shows a warning; any lines already read stay in
			// the area.
			JOptionPane.showMessageDialog(null, "Cannot read readme.txt file.", "Warning", JOptionPane.WARNING_MESSAGE);
		}
		catch(IOException ex)
		{
   			JOptionPane.showMessageDialog(null, "Cannot read readme.txt file.", "Warning", JOptionPane.WARNING_MESSAGE);
		}
		finally
		{
			try
			{
				if(reader != null)
				reader.close();
			}
			catch(IOException ex)
			{
   				JOptionPane.showMessageDialog(null, "Cannot read readme.txt file.", "Warning", JOptionPane.WARNING_MESSAGE);
   			}
		}
	}
}
