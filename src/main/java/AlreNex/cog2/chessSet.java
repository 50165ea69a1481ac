/*
 * Holds every piece and square icon as static fields that windows such as capturedP read directly;
 * nothing here loads them, so each stays null until assigned and must be set first.
 */
package AlreNex.cog2;

import javax.swing.ImageIcon;

class chessSet
{
    /**
	 * Knight icons
	 */
	public static ImageIcon WWKnight;
    public static ImageIcon BWKnight, GWKnight, WRKnight, BRKnight, GRKnight;
    /**
	 * King icons
	 */
    public static ImageIcon WWKing, BWKing, GWKing, WRKing, BRKing, GRKing;
    /**
	 * Bishop icons
	 */
    public static ImageIcon WWBishop, BWBishop, GWBishop, WRBishop, BRBishop, GRBishop;
    /**
	 * Rook icons
	 */
    public static ImageIcon WWRook, BWRook, GWRook, WRRook, BRRook, GRRook;
    /**
	 * Queen icons
	 */

    public static ImageIcon WWQueen, BWQueen, GWQueen, WRQueen, BRQueen, GRQueen;
    /**
	 * Pawn icons
	 */

    public static ImageIcon WWPawn, BWPawn, GWPawn, WRPawn, BRPawn, GRPawn;
    /**
	 * Empty square icons
	 */
    public static ImageIcon black, white;
}
