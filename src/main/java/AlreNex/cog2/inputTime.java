package AlreNex.cog2;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Window for setting each player's clock; passes the totals to ChessGUI in seconds.
 */
class inputTime extends JFrame
{

    /**
	 * Red player's color
	 */
	private static final Color rColor = new Color(166, 6, 25);
    /**
	 * Background color
	 */
    private static final Color gColor = new Color(243,242,215);
    /**
	 * Infinite time checkbox for Red
	 */
	private static JCheckBox rInfinite = new JCheckBox("Infinite Time");
    /**
	 * Infinite time checkbox for White
	 */
	private static JCheckBox wInfinite = new JCheckBox("Infinite Time");
    /**
	 * Number format for text fields
	 */
	private static NumberFormat formatter = NumberFormat.getIntegerInstance();
    /**
	 * Text Field for for entering Red (time) Hours
	 */
	private static JFormattedTextField rHours = new JFormattedTextField(formatter);
    /**
	 * Text Field for for entering Red (time) Seconds
	 */
	private static JFormattedTextField rSecs = new JFormattedTextField(formatter);
    /**
	 * Text Field for for entering Red (time) Minutes
	 */
	private static JFormattedTextField rMins = new JFormattedTextField(formatter);
    /**
	 * Text Field for for entering White (time) Hours
	 */
	private static JFormattedTextField wHours = new JFormattedTextField(formatter);
    /**
	 * Text Field for for entering White (time) Seconds
	 */
	private static JFormattedTextField wSecs = new JFormattedTextField(formatter);
    /**
	 * Text Field for for entering White (time) Minutes
	 */
	private static JFormattedTextField wMins = new JFormattedTextField(formatter);
    /**
	 * Label for for White (time) hours
	 */
	private static JLabel lwHours = new JLabel("Hrs:");
    /**
	 * Label for for White (time) Minutes
	 */
	private static JLabel lwMins = new JLabel("Mins:");
    /**
	 * Label for for White (time) Seconds
	 */
	private static JLabel lwSecs = new JLabel("Secs:");
    /**
	 * Label for for Red (time) Hours
	 */
	private static JLabel lrHours = new JLabel("Hrs:");
    /**
	 * Label for for Red (time) Minutes
	 */
	private static JLabel lrMins = new JLabel("Mins:");
    /**
	 * Label for for Red (time) Seconds
	 */
	private static JLabel lrSecs = new JLabel("Secs:");
    /**
	 * Button for setting the time and exiting from Input Time window
	 */
	private static JButton bSet = new JButton("Set Time");
    /**
	 * Parent pointer
	 */
	ChessGUI myUpdater;

public void showWindow(ChessGUI pInfo)
{
	// Limits the formatted fields to two integer digits when the formatter displays values.
	formatter.setMaximumIntegerDigits(2);
	setTitle("Time Settings");
	setSize(500,200);
	myUpdater = pInfo;

	Container contentPane = getContentPane();
	contentPane.setLayout(null);
	contentPane.setBackground(gColor);
	setIconImage(Toolkit.getDefaultToolkit().getImage("images/symbols/BWQueen.GIF"));

	// Centres the frame on screen from half the screen size minus half the frame size.
	Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension fDim = getSize();
	dim.height /= 2;
	dim.width /= 2;
	fDim.height /= 2;
	fDim.width /= 2;

	int h = dim.height - fDim.height;
	int w = dim.width - fDim.width;
	setLocation(w, h);

	contentPane.add(bSet);

	rInfinite.setForeground(rColor);
	bSet.setBounds(200,110, 100,40);
	// The button is static and shared by every window, so an earlier window's listener is taken off
	// first and one click runs setTime once.
	for (ActionListener l : bSet.getActionListeners()) bSet.removeActionListener(l);
	bSet.addActionListener(new ActionListener()
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			setTime();
			dispose();
		}
	});

	wInfinite.setBounds(320,10,250,40);
	wInfinite.setBackground(gColor);

	contentPane.add(wInfinite);
	contentPane.add(rInfinite);
	rInfinite.setBounds(320,55,250,40);
	rInfinite.setBackground(gColor);
	// Both sides start with infinite time selected, so the typed values are ignored unless a box
	// is cleared.
	rInfinite.setSelected(true);
	wInfinite.setSelected(true);
	contentPane.add(wHours);
	contentPane.add(rHours);
	contentPane.add(wMins);
	contentPane.add(rMins);
	contentPane.add(wSecs);
	contentPane.add(rSecs);
	wHours.setValue(0);
	wMins.setValue(0);
	wSecs.setValue(0);
	rHours.setValue(0);
	rMins.setValue(0);
	rSecs.setValue(0);
	contentPane.add(lwHours);
	contentPane.add(lwMins);
	contentPane.add(lwSecs);
	contentPane.add(lrHours);
	contentPane.add(lrMins);
	contentPane.add(lrSecs);
	lwHours.setBounds(45,15,65,30);
	wHours.setBounds(75,20,40,25);
	lrHours.setForeground(rColor);
	lrHours.setBounds(45,55,65,30);
	rHours.setBounds(75,60,40,25);
	lwMins.setBounds(125,15,65,30);
	wMins.setBounds(165,20,40,25);
	lrMins.setBounds(125,55,65,30);
	lrMins.setForeground(rColor);
	rMins.setBounds(165,60,40,25);
	lwSecs.setBounds(215,15,65,30);
	wSecs.setBounds(255,20,40,25);
	lrSecs.setBounds(215,55,65,30);
	lrSecs.setForeground(rColor);
	rSecs.setBounds(255,60,40,25);

	setVisible(true);
	setResizable(false);
}

	/**
	 * Example: 1 h, 2 min, 3 s gives 3600 + 120 + 3 = 3723 seconds.
	 */
	private int convertToSeconds(int h, int m, int s)
	{
		return (60*60*h + m*60 + s);
	}

    /**
	 * Sets the time per player
	 */
	private void setTime()
	{
		if (wInfinite.isSelected())
		{
			// Infinite time is passed as -10 rather than a seconds count.
			myUpdater.setWTime(-10);
		}

		else
		{
			int h = getRealValue((Number) wHours.getValue());
			int m = getRealValue((Number) wMins.getValue());
			int s = getRealValue((Number) wSecs.getValue());
			myUpdater.setWTime(convertToSeconds(h,m,s));
		}

		if (rInfinite.isSelected())
		{
			myUpdater.setRTime(-10);
		}

		else
		{
		int h = getRealValue((Number) rHours.getValue());
		int m = getRealValue((Number) rMins.getValue());
		int s = getRealValue((Number) rSecs.getValue());
		myUpdater.setRTime(convertToSeconds(h,m,s));
		}

	}

	/**
	 * Keeps only the last two digits of a value longer than two characters: 125 becomes 25, so
	 * entries stay in 0..99.
	 */
	private int getRealValue(Number aNumber)
	{
		String src ="";
		int i = aNumber.intValue();
		String test = Integer.toString(i);
		// A negative value like -5 has length 2 and is kept as is; -123 keeps "23".
		if (test.length() > 2)
		{
			src = test.charAt(test.length() - 2) + "" + test.charAt(test.length()-1);
			i = Integer.parseInt(src);
		}
		return i;
	}
}
