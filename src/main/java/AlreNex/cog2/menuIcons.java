/*
 * Holds Swing icons as static fields shared by the GUI. The menu icons are loaded from image files
 * when the class is first initialized, while the twelve toolbar piece icons have no initializer
 * and stay null until some code assigns them.
 */
package AlreNex.cog2;

import javax.swing.ImageIcon;

//This class holds a set of menu icons for gui use

class menuIcons
{
	// Menu images
		 public static ImageIcon fileIcon = new ImageIcon ("images/icons/Open16.gif");
		 /**
		  * These paths are resolved against the process working directory rather than the
		  * classpath, so launching from another directory leaves these icons without an image.
		  */
		 public static ImageIcon saveIcon = new ImageIcon ("images/icons/SaveAs16.gif");
		 public static ImageIcon chessSetIcon = new ImageIcon ("images/icons/Import16.gif");
		 public static ImageIcon customIcon = new ImageIcon ("images/icons/Edit16.gif");
		 public static ImageIcon endIcon = new ImageIcon ("images/icons/Stop16.gif");
		 public static ImageIcon flipIcon = new ImageIcon ("images/icons/Refresh16.gif");
		 public static ImageIcon takeIcon = new ImageIcon ("images/icons/Undo16.gif");
		 public static ImageIcon capIcon = new ImageIcon ("images/icons/Info16.gif");
		 public static ImageIcon timeIcon = new ImageIcon ("images/icons/Pref16.gif");
		 public static ImageIcon resIcon = new ImageIcon ("images/icons/Redo16.gif");
		 public static ImageIcon AIIcon = new ImageIcon ("images/icons/Host16.gif");
		 public static ImageIcon aboutIcon = new ImageIcon ("images/icons/About16.gif");
		 public static ImageIcon instIcon = new ImageIcon ("images/icons/Help16.gif");

		// Toolbar piece icons
		
		public static ImageIcon rKnight;
		/**
		 * Each piece kind has an r and a w field, and callers must assign a field before reading
		 * it.
		 */
		public static ImageIcon wKnight;
		public static ImageIcon rQueen;
		public static ImageIcon wQueen;
		public static ImageIcon rRook;
		public static ImageIcon wRook;
		public static ImageIcon rBishop;
		public static ImageIcon wBishop;
		public static ImageIcon rPawn;
		public static ImageIcon wPawn;
		public static ImageIcon rKing;
		public static ImageIcon wKing;
}
