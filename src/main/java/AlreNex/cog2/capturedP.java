/*
 * Shows a fixed-size window that counts the captured pieces of each kind for both sides, each
 * count beside that piece's icon. showWindow sets up the frame, centres it, places ten labels by
 * absolute position in five rows and two columns, and shows the window.
 */
package AlreNex.cog2;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;

class capturedP extends JFrame
{
  /**
   * The labels are instance fields, so each capturedP window has its own; their icons come from
   * the static chessSet fields, which must hold images before showWindow runs.
   */
  JLabel rKnight = new JLabel(" X ");
  JLabel rPawn = new JLabel(" X ");
  JLabel rBishop = new JLabel(" X ");
  JLabel rQueen = new JLabel(" X ");
  JLabel rRook = new JLabel(" X ");
  JLabel wKnight = new JLabel(" X ");
  JLabel wPawn = new JLabel(" X ");
  JLabel wBishop = new JLabel(" X ");
  JLabel wQueen = new JLabel(" X ");
  JLabel wRook = new JLabel(" X ");

  /**
   * Counts arrive red first, then white, each in the order rook, pawn, queen, knight, bishop,
   * while the rows run pawn, bishop, knight, rook, queen; keep that mapping when changing a piece.
   */
  public void showWindow(chessSet set, int rR, int rP, int rQ, int rKn, int rB, int wR, int wP, int wQ, int wKn, int wB)
  {
    setTitle("Captured Pieces");
    setSize(330,380);
    Container contentPane = getContentPane();
    contentPane.setBackground(Color.WHITE);
    contentPane.setLayout(null);
    setIconImage(Toolkit.getDefaultToolkit().getImage("images/symbols/WRQueen.GIF"));

        // Centres the frame at half the screen size minus half the frame size; on a 1920x1080
        // screen this 330x380 frame lands at 795, 350.
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension fDim = getSize();
        dim.height /= 2;
        dim.width /= 2;
        fDim.height /= 2;
        fDim.width /= 2;

        int h = dim.height - fDim.height;
        int w = dim.width - fDim.width;
      setLocation(w, h);

  contentPane.add(rKnight);
  contentPane.add(rPawn);
  contentPane.add(rBishop);
  contentPane.add(rQueen);
  contentPane.add(rRook);
  contentPane.add(wKnight);
  contentPane.add(wPawn);
  contentPane.add(wBishop);
  contentPane.add(wQueen);
  contentPane.add(wRook);

  // The white column sits at x 20 and the red one at x 200; rows start at y 20 and step down by
  // 60.
  wPawn.setIcon(chessSet.WWPawn);
  wPawn.setText("x   " + Integer.toString(wP));
    wPawn.setBounds(20, 20, 200,50);
  rPawn.setIcon(chessSet.WRPawn);
  rPawn.setText("x   " + Integer.toString(rP));
    rPawn.setBounds(200, 20, 200,50);
  wBishop.setIcon(chessSet.WWBishop);
  wBishop.setText("x   " + Integer.toString(wB));
    wBishop.setBounds(20, 80, 200, 50);
  rBishop.setIcon(chessSet.WRBishop);
  rBishop.setText("x   " + Integer.toString(rB));    
    rBishop.setBounds(200, 80,200, 50);
  wKnight.setIcon(chessSet.WWKnight);
  wKnight.setText("x   " + Integer.toString(wKn));   
    wKnight.setBounds(20, 140,200, 50);
  rKnight.setIcon(chessSet.WRKnight);
  rKnight.setText("x   " + Integer.toString(rKn));
    rKnight.setBounds(200, 140, 200, 50);
  wRook.setIcon(chessSet.WWRook);
  wRook.setText("x   " + Integer.toString(wR));
    wRook.setBounds(20, 200, 200, 50);
  rRook.setIcon(chessSet.WRRook);
  rRook.setText("x   " + Integer.toString(rR));
    rRook.setBounds(200, 200, 200, 50);
  wQueen.setIcon(chessSet.WWQueen);
  wQueen.setText("x   " + Integer.toString(wQ));
    wQueen.setBounds(20, 260, 200, 50);
  rQueen.setIcon(chessSet.WRQueen);
  rQueen.setText("x   " + Integer.toString(rQ));
    rQueen.setBounds(200, 260, 200, 50);

  setVisible(true);
  setResizable(false);
  }
}
