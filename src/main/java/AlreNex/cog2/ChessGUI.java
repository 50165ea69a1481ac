/*
 * Runs a two-player chess game on an 8x8x8 cube of signed short piece codes, shown one 8x8 slice
 * at a time on a grid of buttons, with a move list, clocks, history browsing, saved games and
 * boards, an edit mode, a computer player and a two-machine mode. The board, the move history and
 * the rest of the game state live in static fields that the methods share; storedMoves holds each
 * move as a seven-character string, and curMove says how many of those are applied, so stepping
 * back or forward rebuilds the board from defaultBoard by replaying the list. A click goes through
 * moveAction, which checks the move with legalMove, writes it into board, records it with addMove
 * and passes the turn with nextTurn; moveNow does the same for a move arriving from the other
 * machine, and compMove for one from chessAI. Plane says which board index is held fixed for the
 * view and sTier gives its value, and flipIt mirrors two indexes so a client plays from the red
 * side.
 */
package AlreNex.cog2;

import java.awt.Color;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.Timer;

class ChessGUI extends JFrame {

/**
 * Piece codes: positive values are white, negative red, and zero an empty cell. moveAction tells
 * the sides apart by sign alone, while addCap and setPiece switch on the exact value.
 */
private final static short sEmpty = 0;
private final static short wRook = 5;
private final static short wKnight = 4;
private final static short wBishop = 3;
/**
 * Kings get a large value; compMove, moveAction and moveNow end the game when the captured cell
 * held plus or minus 100.
 */
private final static short wKing = 100;
private final static short wQueen = 9;
private final static short wPawn = 1;

private final static short rRook = -5;
private final static short rKnight = -4;
private final static short rBishop = -3;
private final static short rKing = -100;
private final static short rQueen = -9;
private final static short rPawn = -1;

/**
 * Side of one board square in pixels, used for the square buttons and also for spacing the tier
 * radio buttons.
 */
private final static int intSS = 50; 
/**
 * Number printed before each white move in the move list; addMove raises it after each red move
 * and resetAll sets it back to 1.
 */
private static int iMoves = 1;
/**
 * Values for bTurn, where true means white is to move; they are also reused as the starting
 * selected state of the radio buttons.
 */
private final static boolean bWhite = true; 
private final static boolean bRed = false; 
private final static Color bColor = new Color(243,242,215);
private final static Color rColor = new Color(166,6,25);

/**
 * Set once checkmate, timeout or a draw is reached; while set, clicks, computer moves and clock
 * ticks stop, until resetAll(true) clears it.
 */
private static boolean endgame = false;
/**
 * Square buttons indexed [screen column][screen row], not by board axis; setPiece maps each one to
 * a board cell through Plane and sTier.
 */
private static JButton btnSquare[][] = new JButton[8][8];
/**
 * Tier selectors: rdoVert picks Plane 1, rdoZ Plane 2 and rdoHorz Plane 3. All 24 are in BTier, so
 * only one is selected at a time.
 */
private static JRadioButton rdoHorz[] = new JRadioButton[8], rdoVert[] = new JRadioButton[8], rdoZ[] = new JRadioButton[8];
private static ButtonGroup BTier =  new ButtonGroup();
private static JLabel lblTurn = new JLabel("White piece move",JLabel.CENTER);
private static JLabel lblMove = new JLabel("Move History");

private static JTextArea moveList = new JTextArea(10,15);
private static JScrollPane moveScroll = new JScrollPane( moveList );
/**
 * Move history as strings. A move is seven chars: from x,y,z digits, '-' or 'x', then to x,y,z,
 * always in unflipped board coordinates. During save, load and clock sync, two more entries
 * starting with W and R carry the clocks.
 */
private static ArrayList storedMoves = new ArrayList();
private static JLabel wTime = new JLabel("Infinite");
private static JLabel rTime = new JLabel("Infinite");
/**
 * Number of history entries currently applied to board. It is below storedMoves.size() only while
 * browsing with << and >>, and moves, take-backs and computer play refuse to run then.
 */
private static int curMove = 0;
private static chessSet myChessSet = new chessSet();


/**
 * Captured-piece tallies shown by showCaptured. addCap raises them and resetAll zeroes them, so a
 * replay of history rebuilds them from scratch.
 */
private static int rRCount = 0;
private static int rPCount = 0;
private static int rQCount = 0;
private static int rKnCount = 0;
private static int rBCount = 0;

private static int wRCount = 0;
private static int wPCount = 0;
private static int wQCount = 0;
private static int wKnCount = 0;
private static int wBCount = 0;

private static chessAI myAI = new chessAI();

/**
 * The live 8x8x8 position. flipIt and startBoard replace the array object instead of editing it,
 * so code must read the field again after either call rather than keep an old reference.
 */
private static short board[][][] = new short[8][8][8];
/**
 * Start position that resetAll copies into board before history is replayed; set by resetBoard and
 * by loading a custom board.
 */
private static short defaultBoard[][][] = new short[8][8][8];
/**
 * State of the first click of a move. bClicked is set once a piece is picked, oldx and oldy hold
 * its button column and row, oldz the tier it was on and oldval its code. setBoard clears
 * bClicked, so changing the view drops a half-made move.
 */
private static boolean bClicked = false;
private static short oldx = -10;
private static short oldy = -10;
private static short oldz = -10;
private static short oldval = sEmpty;
/**
 * Seconds left on each side's clock. Any negative value, such as the default -10, means no limit
 * and shows as Infinite, because markSecond only counts down values above zero.
 */
private static int wSecs = -10;
private static int rSecs = -10;
private static String p1Name = "";
private static String p2Name = "";
private static boolean bTurn = bWhite;
/**
 * Plane names which board index is fixed for the view (1 the first, 2 the second, 3 the third) and
 * sTier is that index's value, 0 to 7.
 */
private static int Plane = 1;
private static short sTier = sEmpty;
/**
 * History entries since the last capture. addMove raises it per entry and zeroes it on a capture,
 * and at 200, which is 100 moves by each side, calls isDraw.
 */
private static int lastCap = 0;
/**
 * True while board is mirrored by flipIt; addMove and dataSend use it so that screen coordinates
 * can be turned back into unflipped ones.
 */
private static boolean bFlipped = false;
/**
 * Network role, with neither set meaning a local game. In a network game the server plays white
 * and the client red, as myTurn shows.
 */
private static boolean bClient = false;
private static boolean bServer = false;
private static Networking net = new Networking();
private static Timer timer;
/**
 * Side to move at the live position, saved when backAction leaves it, so that markSecond keeps
 * charging the right clock while history is browsed.
 */
private static boolean trueTurn = false;
private static JCheckBoxMenuItem editMode = new JCheckBoxMenuItem("    Edit Mode");
private static JCheckBoxMenuItem AIWhite = new JCheckBoxMenuItem("White");
private static JCheckBoxMenuItem AIRed = new JCheckBoxMenuItem("Red");

/**
 * Builds the window and sets up networking. For a local game or a server it then never returns:
 * the loop at the end runs on the constructing thread and asks for a computer move once a second.
 * bC and bS choose client or server mode, and destination is passed on to Networking.
 */
ChessGUI(String player1, String player2, boolean bC, boolean bS, String destination){
	
	 //To start of, We need to set up the menu within the window. This is going to be a big step.
	JMenuBar menuBar = new JMenuBar();
	JMenu mnuFile=new JMenu("File"), mnuAction=new JMenu("Action"),
	mnuHelp=new JMenu("Help"), mnuChess = new JMenu("Choose Chess set"),
	mnuCustom = new JMenu("Custom Board"), mnuAI = new JMenu("Computer AI");
	JMenuItem mnuSaveCus=new JMenuItem("Save Custom Board"), mnuLoadCus=new JMenuItem("Load Custom Board"),
	mnuLoad=new JMenuItem("Open"), mnuSave=new JMenuItem("Save"), mnuExit=new JMenuItem("Close/Exit"),
	mnuFlip=new JMenuItem("Flip Board"), mnuReset = new JMenuItem("Reset Game"),
	mnuCaptured = new JMenuItem("Show Captured Window"), mnuBack = new JMenuItem("Take back last move"), 
	mnuInst = new JMenuItem("Display Instructions"), mnuAbout = new JMenuItem("About"), 
	mnuTime = new JMenuItem("Set Time");
	
	ButtonGroup BC = new ButtonGroup();
	JRadioButtonMenuItem rdoClass = new JRadioButtonMenuItem("Classic"),
	rdoLet = new JRadioButtonMenuItem("Letters"), rdoSym = new JRadioButtonMenuItem("Symbols");
	
	JButton btnBack = new JButton("<<"), btnForward = new JButton(">>"), btnCur = new JButton("Cur");
	p1Name = player1;
	p2Name = player2;
	
	// Icons must be loaded before setBoard draws anything. resetBoard fills board and defaultBoard
	// with the start position before a client flips it.
	changeImage(1);
	resetBoard();
	net.gui = this; //Tell network object who is the class that has the board in order to modify it.
	
	//a client plays from the other side, so the board is flipped.
	if(bC) {
		flipIt();
		bFlipped = true;
	}
	
	//set data in server and client's set up network.
	net.setInfo(destination, bClient, bServer);
	
	if(bC) {
		// The client sends its own name and then asks for the peer's, while the server asks first
		// and sends afterwards, so the two orders pair up.
		net.createClient();
		net.sendName(player2);
		// The client plays red, so player2 is its own name and p1Name becomes the server's player.
		p1Name = net.getName();
	}
	
	if(bS) {
		net.createServer();
		p2Name = net.getName();
		net.sendName(player1);
	}		
		
	bClient = bC;
	bServer = bS;
	
	// Every component below is placed with setBounds, and the frame is later made non-resizable so
	// they stay aligned with the board.
	Container pane = getContentPane();  // get content pane
	pane.setLayout(null);  // use absolute positioning
	
	//place buttons.
	pane.add(btnBack);
	pane.add(btnForward);
	pane.add(btnCur);
	
	
	btnBack.setBounds(520,465,50,20);
	btnForward.setBounds(580,465,50,20);
	btnCur.setBounds(670,465,60,20);
	
	// History navigation: << and >> move one entry and Cur jumps to the live position; each
	// rebuilds the board by replay.
	btnBack.addActionListener(
        new ActionListener(){
            public void actionPerformed(ActionEvent e){
                backAction();
            }
        }
    );	
    
    btnForward.addActionListener(
        new ActionListener(){
            public void actionPerformed(ActionEvent e){
                forwardAction();
            }
        }
    );		
	
    btnCur.addActionListener(
        new ActionListener(){
            public void actionPerformed(ActionEvent e){
                currentAction();
            }
        }
    );	
    //Done with the buttons on the right hand side
	
	
	this.setJMenuBar(menuBar);
	
	menuBar.add(mnuFile);
	menuBar.add(mnuAction);
	menuBar.add(mnuHelp);
	
	mnuFile.add(mnuLoad);
	mnuFile.add(mnuSave);
	mnuFile.add(mnuChess);
	mnuFile.add(mnuCustom);
	
	mnuFile.addSeparator();
	mnuFile.add(mnuExit);
	
	BC.add(rdoClass);
	BC.add(rdoLet);
	BC.add(rdoSym);
	
	mnuChess.add(rdoClass);
	mnuChess.add(rdoLet);
	mnuChess.add(rdoSym);
	
	rdoClass.setSelected(true);
	
	mnuCustom.add(mnuLoadCus);
	mnuCustom.add(mnuSaveCus);
	mnuAction.add(mnuFlip);
	mnuAction.add(mnuBack);
	mnuAction.add(mnuCaptured);
	mnuAction.add(mnuAI);
	mnuAction.add(mnuTime);
	mnuAction.add(editMode);
	
	mnuAction.addSeparator();
	mnuAction.add(mnuReset);
	
	mnuHelp.add(mnuInst);
	mnuHelp.add(mnuAbout);	
	
	mnuAI.add(AIWhite);
	mnuAI.add(AIRed);
	
	mnuLoad.setIcon(menuIcons.fileIcon);
	mnuSave.setIcon(menuIcons.saveIcon);
	mnuLoadCus.setIcon(menuIcons.fileIcon);
	mnuSaveCus.setIcon(menuIcons.saveIcon);
	mnuChess.setIcon(menuIcons.chessSetIcon);
	mnuCustom.setIcon(menuIcons.customIcon);
	mnuExit.setIcon(menuIcons.endIcon);
	mnuFlip.setIcon(menuIcons.flipIcon);
	mnuBack.setIcon(menuIcons.takeIcon);
	mnuCaptured.setIcon(menuIcons.capIcon);
	mnuTime.setIcon(menuIcons.timeIcon);
	mnuReset.setIcon(menuIcons.resIcon);
	mnuInst.setIcon(menuIcons.instIcon);
	mnuAbout.setIcon(menuIcons.aboutIcon);
	mnuAI.setIcon(menuIcons.AIIcon);
	AIRed.setForeground(rColor);
	
	mnuLoadCus.addActionListener
	(
		new ActionListener() {
			public void actionPerformed(ActionEvent e5) {
				// Loading a board resets the game and is sent to the peer, so it is only allowed
				// on this side's turn.
				if(myTurn()) loadBoard();
			}
		}
	);
	
	mnuSaveCus.addActionListener
	(
		new ActionListener() {
			public void actionPerformed(ActionEvent e4) {
				saveBoard();
			}
		}
	);
		
	
	// Changing the set reloads every icon into chessSet's static fields, then redraws so the
	// buttons pick up the new images.
	rdoClass.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e)	{
				changeImage(1);
				setBoard();
			}
		}
	);
	
	rdoLet.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e3)	{
				changeImage(2);
				setBoard();
			}
		}
	);
	
	rdoSym.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e2)	{
				changeImage(3);
				setBoard();
			}
		}
	);
	
	
	mnuAbout.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e6)	{showAbout();}
		}
	);
	
	mnuInst.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e7)	{dispInst();}
		}
	);
	
	mnuCaptured.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e7)	{showCaptured();}
		}
	);	
	
	mnuBack.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e7)	{
				// Take-back works only at the live position and on this side's turn. true marks
				// this side as the one asking, so the B line is sent to the peer.
				if(myTurn() && curMove == storedMoves.size()) takeBackMove(true);
				}
		}
	);	
	
	mnuLoad.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e8)	{
				if(myTurn()) loadFile();
			}
		}
	);	
	
	mnuSave.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e9)	{
				saveFile();
			}
		}
	);
	
	mnuExit.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e10)	{System.exit(0);}
		}
	);
	
	// Reset is disabled in network mode further down, so it only ever clears a local game.
	mnuReset.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e8)	{
				resetAll(true);	
			}
		}
	);
	
	mnuFlip.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e7)	{
				flipBoard();
			}
		}
	);
	
	mnuTime.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e7)	{
				// Clocks can only be set before the first move. getTime hands this frame to
				// inputTime, and setWTime and setRTime are the public setters for the clocks.
				if(myTurn() && storedMoves.size() <= 0) getTime();
				else
				JOptionPane.showMessageDialog(null,"Must be the first player on the first move.",
					"Cannot set time", JOptionPane.WARNING_MESSAGE);
			}
		}
	);
	
	mnuFlip.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK));
	
	// i runs from 1 to 8 for the labels while z runs from 0 to 7, so labels are one-based and the
	// rdo event handlers turn them back into sTier by subtracting one. Only rdoVert[0] starts
	// selected, which matches the starting Plane 1 and sTier 0.
	short i = 0;
	for(short z = 0; z < 8; z++){
		i = (short)(i + 1);
		if(z == 0){
			rdoHorz[z] = new JRadioButton("y" + Short.toString(i),bRed);
			rdoVert[z] = new JRadioButton("x" + Short.toString(i),bWhite);
			rdoZ[z] = new JRadioButton("z" + Short.toString(i),bRed);
		}
		else{
			rdoHorz[z] = new JRadioButton("y" + Short.toString(i),bRed);
			rdoVert[z] = new JRadioButton("x" + Short.toString(i),bRed);
			rdoZ[z] = new JRadioButton("z" + Short.toString(i),bRed);			
		}
	
		pane.add(rdoHorz[z]);
		pane.add(rdoVert[z]);
		pane.add(rdoZ[z]);
		BTier.add(rdoHorz[z]);
		BTier.add(rdoVert[z]);
		BTier.add(rdoZ[z]);
		
		// The y selectors sit under the board, the x selectors on its left and the z selectors on
		// its right.
		rdoHorz[z].setBounds(intSS*z+60,455,45,40);
		rdoVert[z].setBounds(5,intSS*z+55,45,40);	
		rdoZ[z].setBounds(465,intSS*z+55,45,40);
		
		rdoHorz[z].setBackground(bColor);
		rdoVert[z].setBackground(bColor);
		rdoZ[z].setBackground(bColor);	
		
		rdoHorz[z].addActionListener
		(
			new ActionListener()	{
				public void actionPerformed(ActionEvent e)	{rdoHorzEvent(e);}
			}
		);
		
		rdoVert[z].addActionListener
		(
			new ActionListener()	{
				public void actionPerformed(ActionEvent e)	{rdoVertEvent(e);}
			}
		);
		
		rdoZ[z].addActionListener
		(
			new ActionListener()	{
				public void actionPerformed(ActionEvent e)	{rdoZEvent(e);}
			}
		);		
	}
	
	pane.add(lblTurn);
	lblTurn.setBounds(0,15,515,40);
	lblTurn.setText(p1Name + " - (White)");
	pane.add(lblMove);
	lblMove.setBounds(585,10,100,40);
	
	
	
	
	
	// Button [x][y] sits at column x and row y in 50-pixel steps from (55, 50); buttonEvent finds
	// the clicked one by comparing event sources.
	for(short x = 0; x < 8; ++x){
		for(short y = 0; y < 8; ++y){
			btnSquare[x][y] = new JButton();
			pane.add(btnSquare[x][y]);
			btnSquare[x][y].setBounds(intSS*x + 5 + 50,intSS*y + 5 + 45,intSS,intSS);
			btnSquare[x][y].addActionListener
			(
				new ActionListener()	{
					public void actionPerformed(ActionEvent e)	{buttonEvent(e);}
				}	
			);
		}
	}
	
	pane.add(wTime);
	wTime.setBounds(100,0,100,40);
	pane.add(rTime);
	rTime.setBounds(365,0,100,40);
	rTime.setForeground(rColor);
	
	// Closing the window shuts down whichever network side is open before the program exits.
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e){
			if(bClient) net.destroyClient();
			if(bServer) net.destroyServer();
			System.exit(0);
		}
	});
	
	pane.add(moveScroll);
	moveScroll.setBounds(520,50,210,400);
	// The move list cannot be edited; resetAll rewrites its header and addMove appends to it.
	moveList.setEnabled(false);
	moveList.append("          White          ||           Red \n");
	moveList.append("-----------------------------------------------\n");
	
	
	this.setIconImage(Toolkit.getDefaultToolkit().getImage("images/classic/BWKnight.GIF"));
	this.setSize(750, 570);
	pane.setBackground(bColor);
	this.setTitle("Chess Squared Version 2.1 - Written By Jordan Vale");
	setBoard();
	setVisible(true);
	
	setResizable(false);
	
	// Shows the default -10 clocks as Infinite.
	wTime.setText(convertToLabel(wSecs));
	rTime.setText(convertToLabel(rSecs));			
	
	
	// The Swing timer fires on the event thread once a second and calls markSecond.
	startTimer();
	// The server plays white and moves first, so a client starts by reading the peer's first line.
	if(bClient) getData();
	
	// Reset and the computer player are switched off in network mode.
	if(bClient | bServer) mnuReset.setEnabled(false);
	if(bClient | bServer) mnuAI.setEnabled(false);
	
	
	
	// Runs forever unless this is a pure client. compMove returns at once unless a computer side
	// is ticked and on move, so this is a one-second poll; after the game ends it keeps sleeping
	// until a reset clears endgame.
	while( !bClient || bServer) {
		while(!endgame) {
			compMove();
			pause(1000);
		}
		
		pause(1000);
	}
	
}


/**
 * Sleeps the calling thread; an interruption just ends the wait early.
 */
private static void pause(int p) {
	try{
		Thread.sleep(p);
	}catch( Exception e) {}
}



/**
 * Steps the view back one history entry by replaying from defaultBoard. The flip state and the
 * view are saved first, because resetAll clears bFlipped and traceSteps flips again for a client;
 * they are put back after the replay. Example: with 5 entries and curMove 5, trueTurn records the
 * live side, curMove becomes 4 and four entries are replayed.
 */
private static void backAction() {

		boolean bWasFlip = bFlipped;
		int iPl = Plane;
		short sP = sTier;

		if(curMove > 0){
		
			// Saved only when leaving the live position, so the recorded side to move is the real
			// one and not one from an earlier replayed position.
			if(curMove == storedMoves.size()) trueTurn = bTurn;
		
			curMove--;
			resetAll(false);
			traceSteps();
			if(bWasFlip != bFlipped) flipBoard();
		}
		Plane = iPl;
		sTier = sP;
		setBoard();	
}

/**
 * Mirror of backAction, one entry forward; at the live position it only redraws.
 */
private static void forwardAction() {

		boolean bWasFlip = bFlipped;
		int iPl = Plane;
		short sP = sTier;

		if(curMove <  storedMoves.size()){
		
			curMove++;
			resetAll(false);
			traceSteps();
			if(bWasFlip != bFlipped) flipBoard();
		}

		Plane = iPl;
		sTier = sP;
		setBoard();	
}

/**
 * Rebuilds the live position by replaying every entry. Called before end-of-game dialogs and
 * incoming moves so that they act on the current board.
 */
private static void currentAction() {	

		boolean bWasFlip = bFlipped;
		int iPl = Plane;
		short sP = sTier;

		curMove = storedMoves.size();
		resetAll(false);
		traceSteps();
		Plane = iPl;
		sTier = sP;
		setBoard();
		if(bWasFlip != bFlipped) flipBoard();	
}	
	
/**
 * Removes the last history entry and rebuilds the live position. b is true only on the side that
 * asked for the take-back, so the B line goes out once and the peer's moveNow calls this with
 * false instead of sending it back.
 */
private static void takeBackMove(boolean b) {
	char[] m = new char[1];
	
	if(storedMoves.size() > 0){
		boolean bWasFlip = bFlipped;
		
		storedMoves.remove(storedMoves.size() - 1);
		resetAll(false);
		// resetAll has cleared bFlipped, so currentAction keeps the unflipped view; the
		// orientation from before is put back at the end from bWasFlip.
		currentAction();

		
		if(bClient | bServer){
			m[0] = 'B';
			if(b) Networking.send(m);
		}
		
		// After the take-back, whichever side is now not to move starts reading the peer's next
		// line: the server plays white, the client red.
		if(bServer){
			if(!bTurn) getData();
		}
		
		if(bClient){
			if(bTurn) getData();
		}				
		if(bWasFlip) flipBoard();
	}
}	
	
/**
 * Plays one move for the computer when the side to move has its AI box ticked, the game is live
 * and edit mode is off. The answer from chessAI is read as six digits, from x,y,z then to x,y,z,
 * used directly as indexes into board as it stands now, flipped or not.
 */
private static void compMove() {
    
	if(((( (AIWhite.isSelected() && bTurn) || (AIRed.isSelected() && !bTurn) ) && !endgame) & 
		(!editMode.isSelected()))) {
			
		// Computer moves are only made on the live position, not while history is being browsed.
		if(curMove != storedMoves.size()) return;
		
		int x = 0, y = 0, z = 0, xx = 0, yy = 0, zz = 0;
		short captured = 0;
		String full = myAI.AIMove(board, bTurn);
		System.out.println(full);
		x = Character.getNumericValue(full.charAt(0));
		y = Character.getNumericValue(full.charAt(1));
		z = Character.getNumericValue(full.charAt(2));
		xx = Character.getNumericValue(full.charAt(3));
		yy = Character.getNumericValue(full.charAt(4));
		zz = Character.getNumericValue(full.charAt(5));
		// The target's old content is the captured piece, or 0 if the cell was empty; a captured
		// king ends the game below.
		captured = board[xx][yy][zz];
		
		board[xx][yy][zz] = board[x][y][z];
		board[x][y][z] = sEmpty;
		
		// The current flip state lets addMove store the record in unflipped coordinates, and true
		// adds it to storedMoves.
		addMove(x, y, z, xx, yy, zz, captured, bFlipped, true, storedMoves.size());
		curMove++;	

		nextTurn();
		setBoard();
		if (( (captured == wKing) | (captured == rKing))) checkMate(captured);	
		
	}
	
}
	
private static void showAbout(){
	JOptionPane.showMessageDialog(null,"\n" +
		"                          Chess Squared " + "\n" +
		"               Written By Jordan Vale 2005 " + "\n" +
		"                      http://www.chess-squared.example " +"\n \n",
		"About", JOptionPane.PLAIN_MESSAGE);
}	

private void getTime(){
	inputTime myTime = new inputTime();
	myTime.showWindow(this);
}

/**
 * Sets white's clock and its label; in a network game the value is sent to the peer only by
 * setRTime, so this must be called first.
 */
public void setWTime(int i){
	wSecs = i;
	wTime.setText(convertToLabel(wSecs));
}

/**
 * Sets red's clock and, in a network game, sends both clocks to the peer as an R line followed by
 * the list [W<secs>, R<secs>]. The peer's moveNow replays that list with traceSteps, which reads
 * the entries as clock values and drops them. Example: [W300, R300] leaves both clocks at 00:05:00
 * and an empty history.
 */
public void setRTime(int i){
	ArrayList x = new ArrayList();
	char[] m = new char[1];
	
	rSecs = i;
	rTime.setText(convertToLabel(rSecs));
	if(bClient | bServer){
		m[0] = 'R';
		x.add("W" + Integer.toString(wSecs));
		x.add("R" + Integer.toString(rSecs));
		net.send(m);
		net.getBData();
		net.sendObject(x);
	}
}	
	
/**
 * Opens the captured-pieces window with the ten tallies; kings are not counted.
 */
private static void showCaptured(){
	new capturedP().showWindow(myChessSet, rRCount, rPCount, rQCount, rKnCount, rBCount, wRCount, wPCount, wQCount, wKnCount,
		wBCount);
}
	
private static void dispInst(){
	new inst().showInst();
}	
	
/**
 * Adds one to the tally for a captured piece's code; 0 for no capture and both king codes match no
 * case and change nothing.
 */
private static void addCap(int z){
	
	switch(z){
		case rQueen:
			rQCount++;
			break;
		case wQueen:
			wQCount++;
			break;
		case rPawn:
			rPCount++;
			break;
		case wPawn:
			wPCount++;
			break;
		case rRook:
			rRCount++;
			break;
		case wRook:
			wRCount++;
			break;
		case rKnight:
			rKnCount++;
			break;
		case wKnight:
			wKnCount++;
			break;
		case rBishop:
			rBCount++;
			break;
		case wBishop:
			wBCount++;
			break;
	}
	
}	
	
	
/**
 * Appends one move to the move list and, when bBoth is true, to storedMoves; replay passes false
 * so history is not doubled. bWasFlip says the coordinates come from a flipped board, so y and z
 * are mirrored back before anything is recorded. ind is the move's index in history and decides
 * the white or red column.
 */
private static void addMove(int x, int y, int z, int xx, int yy, int zz, int capture, boolean bWasFlip, boolean bBoth, int ind){
	int[] flip = new int[8];
	String sBLK="  ", sStick = "-", sMove = "  ";
	lastCap++;
	
	// flip[i] is 7 - i, the same mapping that flipIt applies to the second and third indexes.
	flip[0] = 7;flip[1] = 6;flip[2] = 5;flip[3] = 4;flip[4] = 3;flip[5] = 2;flip[6] = 1;flip[7] = 0;	
	
	if(bWasFlip){
		y = flip[y];
		z = flip[z];
		yy = flip[yy];
		zz = flip[zz];
	}
	
	// A nonzero capture marks the record with x and restarts the count toward a draw.
	if(capture != 0){ sStick = "x"; lastCap = 0; }
	
	// Pads the move number so the columns line up: 7 gets two spaces, 42 one and 120 none.
	if (iMoves < 10) sBLK = "  ";
	if (iMoves >= 10) sBLK = " ";
	if (iMoves >= 100) sBLK = "";
		
	// Stored form, e.g. a move from (0,7,6) to (0,5,5) with no capture is saved as 076-055.
	if(bBoth) storedMoves.add(x + "" + y + "" + z + "" + sStick + xx + "" + yy + "" + zz);	
	
	// After the increment, indexes 0, 2, 4 give an even ind+1 and go in the white column, and
	// indexes 1, 3, 5 in the red one.
	ind++;
	addCap(capture);
	// Adds + when chessAI.inCheck returns true for the new board and bTurn, which is still the
	// mover's colour here because nextTurn runs only after addMove returns.
	if (chessAI.inCheck(board,bTurn)) sMove = "+";
	
	if ((ind+1)%2 == 0) // White Move
		{
			// Printed one-based in x, z, y order, so the stored 076-055 shows as 178-166.
			moveList.append(sBLK + iMoves + ") " + (x + 1) + "" + (z + 1) + "" + (y + 1) + sStick + 
				(xx + 1) + "" + (zz + 1) + "" + (yy + 1) + "" + sMove);
		}
			
		else // RED Move
		{
			// A red entry ends the line and raises the move number.
			moveList.append("              " + (x + 1) + "" + (z + 1)  + "" +  (y + 1) + sStick + (xx + 1)
				 + "" + (zz + 1) + "" + (yy + 1) + "" + sMove + "" + "\n");
			iMoves++;
		}
		
		// 200 entries without a capture is 100 moves by each side.
		if(lastCap == 200) isDraw();
}

/**
 * Writes the whole history followed by W and R clock entries as one serialized ArrayList; loadFile
 * and traceSteps expect exactly that layout.
 */
private void saveFile(){
	JFileChooser loadSaveBox = new JFileChooser();
	loadSaveBox.setCurrentDirectory(new File("./games"));
	if(loadSaveBox.showSaveDialog(this) == JFileChooser.APPROVE_OPTION){
		String fn = loadSaveBox.getSelectedFile().getPath();
		
		storedMoves.add("W" + Integer.toString(wSecs));
		storedMoves.add("R" + Integer.toString(rSecs));
		try (ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(fn))) {
			os.writeObject(storedMoves);
		}
		
		catch(Exception f){
			f.printStackTrace();
		}
		//the clocks are taken off the move list whether or not the file was written.
		storedMoves.remove(storedMoves.size()-1);
		storedMoves.remove(storedMoves.size()-1);	
	}
	
}	

/**
 * Serializes board as it stands, with any edits and the current flip, as a short[][][]; loadBoard
 * reads it back as the new defaultBoard.
 */
private void saveBoard(){
	JFileChooser loadSaveBox = new JFileChooser();
	loadSaveBox.setCurrentDirectory(new File("./boards"));
	if(loadSaveBox.showSaveDialog(this) == JFileChooser.APPROVE_OPTION){
		String fn = loadSaveBox.getSelectedFile().getPath();
		
		try (ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(fn))) {
			os.writeObject(board);
		}
		
		catch(Exception f){
			f.printStackTrace();
		}
	}
}	


/**
 * Reloads every piece and square icon from one of three folders: 1 classic, 2 letters, 3 symbols.
 * File names start with the square (W light, B dark, G picked) and then the side (W white, R red),
 * matching how setPiece picks them. The edit-menu icons come from the matching icons folder.
 */
private void changeImage(int sel){
	String s1, s2;
	
	s1 = "images/classic";
	s2 = "images/icons/pclassic";
	if(sel == 1) s1 = "images/classic/";
	if(sel == 2) s1 = "images/letters/";
	if(sel == 3) s1 = "images/symbols/";	
	if(sel == 1) s2 = "images/icons/pclassic/";
	if(sel == 2) s2 = "images/icons/pletters/";
	if(sel == 3) s2 = "images/icons/psymbols/";
	
	chessSet.WWKnight = new ImageIcon(s1 + "WWKnight.GIF");
	chessSet.BWKnight = new ImageIcon(s1 + "BWKnight.GIF");
	chessSet.GWKnight = new ImageIcon(s1 + "GWKnight.GIF");
	chessSet.WRKnight = new ImageIcon(s1 + "WRKnight.GIF");
	chessSet.BRKnight = new ImageIcon(s1 + "BRKnight.GIF");
	chessSet.GRKnight = new ImageIcon(s1 + "GRKnight.GIF");
	chessSet.WWKing = new ImageIcon(s1 + "WWKing.GIF");
	chessSet.BWKing = new ImageIcon(s1 + "BWKing.GIF");
	chessSet.GWKing = new ImageIcon(s1 + "GWKing.GIF");
	chessSet.WRKing = new ImageIcon(s1 + "WRKing.GIF");
	chessSet.BRKing = new ImageIcon(s1 + "BRKing.GIF");
	chessSet.GRKing = new ImageIcon(s1 + "GRKing.GIF");
	chessSet.WWBishop = new ImageIcon(s1 + "WWBishop.GIF");
	chessSet.BWBishop = new ImageIcon(s1 + "BWBishop.GIF");
	chessSet.GWBishop = new ImageIcon(s1 + "GWBishop.GIF");
	chessSet.WRBishop = new ImageIcon(s1 + "WRBishop.GIF");
	chessSet.BRBishop = new ImageIcon(s1 + "BRBishop.GIF");
	chessSet.GRBishop = new ImageIcon(s1 + "GRBishop.GIF");
	chessSet.WWRook = new ImageIcon(s1 + "WWRook.GIF");
	chessSet.BWRook = new ImageIcon(s1 + "BWRook.GIF");
	chessSet.GWRook = new ImageIcon(s1 + "GWRook.GIF");
	chessSet.WRRook = new ImageIcon(s1 + "WRRook.GIF");
	chessSet.BRRook = new ImageIcon(s1 + "BRRook.GIF");
	chessSet.GRRook = new ImageIcon(s1 + "GRRook.GIF");
	chessSet.WWQueen = new ImageIcon(s1 + "WWQueen.GIF");
	chessSet.BWQueen = new ImageIcon(s1 + "BWQueen.GIF");
	chessSet.GWQueen = new ImageIcon(s1 + "GWQueen.GIF");
	chessSet.WRQueen = new ImageIcon(s1 + "WRQueen.GIF");
	chessSet.BRQueen = new ImageIcon(s1 + "BRQueen.GIF");
	chessSet.GRQueen = new ImageIcon(s1 + "GRQueen.GIF");
	chessSet.WWPawn = new ImageIcon(s1 + "WWPawn.GIF");
	chessSet.BWPawn = new ImageIcon(s1 + "BWPawn.GIF");
	chessSet.GWPawn = new ImageIcon(s1 + "GWPawn.GIF");
	chessSet.WRPawn = new ImageIcon(s1 + "WRPawn.GIF");
	chessSet.BRPawn = new ImageIcon(s1 + "BRPawn.GIF");
	chessSet.GRPawn = new ImageIcon(s1 + "GRPawn.GIF");		
	chessSet.black = new ImageIcon(s1 + "black.GIF");
	chessSet.white = new ImageIcon(s1 + "white.GIF");
	
	menuIcons.rPawn = new ImageIcon(s2 + "WRPawn.GIF");
	menuIcons.wPawn = new ImageIcon(s2 + "BWPawn.GIF");
	menuIcons.rKing = new ImageIcon(s2 + "WRKing.GIF");
	menuIcons.wKing = new ImageIcon(s2 + "BWKing.GIF");
	menuIcons.rBishop = new ImageIcon(s2 + "WRBishop.GIF");
	menuIcons.wBishop = new ImageIcon(s2 + "BWBishop.GIF");
	menuIcons.rQueen = new ImageIcon(s2 + "WRQueen.GIF");
	menuIcons.wQueen = new ImageIcon(s2 + "BWQueen.GIF");
	menuIcons.rKnight = new ImageIcon(s2 + "WRKnight.GIF");
	menuIcons.wKnight = new ImageIcon(s2 + "BWKnight.GIF");
	menuIcons.rRook = new ImageIcon(s2 + "WRRook.GIF");
	menuIcons.wRook = new ImageIcon(s2 + "BWRook.GIF");
}	

/**
 * Replaces defaultBoard with a saved board and starts a new game from it. The game in play is
 * reset only after the read succeeds, so a file that fails the class check or cannot be read
 * leaves everything as it was.
 */
private void loadBoard(){
	char[] m = new char[1];
	
	JFileChooser loadSaveBox = new JFileChooser();
	loadSaveBox.setCurrentDirectory(new File("./boards"));
	if(loadSaveBox.showOpenDialog(this) == JFileChooser.APPROVE_OPTION){
		String fn = loadSaveBox.getSelectedFile().getPath();
		
		// Only the short array classes are allowed; [[[S is the JVM name for short[][][].
		try (ObjectInputStream is = openSavedStream(fn, new String[] {"[[[S", "[[S", "[S"})) {
			defaultBoard = (short[][][]) is.readObject();
			resetAll(true);
			
			if(bClient | bServer){
				m[0] = 'L';
				net.send(m);
				net.getBData();
				net.sendObject(defaultBoard);
			}
			
			if(bServer){
				if(!bTurn) getData();
			}
			
			if(bClient){
				if(bTurn) getData();
			}
			
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
}

/**
 * Reads a saved history, puts it in place of the current one and replays it to the end, clocks
 * included, then sends it to the peer in a network game.
 */
private void loadFile(){
	char[] m = new char[1];
	
	JFileChooser loadSaveBox = new JFileChooser();
	loadSaveBox.setCurrentDirectory(new File("./games"));
	if(loadSaveBox.showOpenDialog(this) == JFileChooser.APPROVE_OPTION){
		String fn = loadSaveBox.getSelectedFile().getPath();
		
		try (ObjectInputStream is = openSavedStream(fn, new String[] {"java.util.ArrayList", "java.lang.String"})) {
			//the game in play is only cleared once the file has been read.
			ArrayList loaded = (ArrayList) is.readObject();
			resetAll(true);
			// resetAll(true) clears the old list, so the loaded one has to be assigned after it.
			storedMoves = loaded;
			
			if(bClient | bServer){
				m[0] = 'R';
				net.send(m);
				net.getBData();
				net.sendObject(storedMoves);
			}
				
			// Replay covers every entry; traceSteps applies and removes the two clock entries and
			// then pulls curMove back to the number of real moves.
			curMove = storedMoves.size();
			traceSteps();	
			
			if(bServer)
				if(!bTurn) getData();
	
			if(bClient)
				if(bTurn) getData();	

		}
		
		catch(Exception e){
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Cannot read this game file.", "Warning", JOptionPane.WARNING_MESSAGE);
		}
	}
}	

/**
 * Opens a serialized file that may only hold the named classes. resolveClass is asked about each
 * class description in the stream, and any name not in allowed throws InvalidClassException before
 * an object of that class is built.
 */
private static ObjectInputStream openSavedStream(String fn, final String[] allowed) throws IOException {
	return new ObjectInputStream(new FileInputStream(fn)) {
		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
			for(String name : allowed) {
				if(name.equals(desc.getName())) return super.resolveClass(desc);
			}
			throw new InvalidClassException(desc.getName(), "Unexpected class in saved file");
		}
	};
}

/**
 * Replays the first curMove history entries onto board, which the caller must first reset to
 * defaultBoard with resetAll. Each move takes the piece from the from cell, empties that cell and
 * writes the piece over the to cell, then logs it with bBoth false and passes the turn; bTurn must
 * be white at the start, and resetAll makes sure of that.
 */
private static void traceSteps(){
	int x=-10, y=-10, z=-10, capture=-10, cur=0, xx=-10, yy=-10, zz=-10;
	boolean hastime = false;
	String part = "";
	
		for(int ko=0; ko<curMove; ko++){
			part = (String) storedMoves.get(ko);
			
			// Entries starting with W or R carry clock seconds; they only come at the end of a
			// loaded or received list.
			if(part.substring(0,1).equals("W") || part.substring(0,1).equals("R")){
				if(part.substring(0,1).equals("W"))
					wSecs = Integer.parseInt(part.substring(1,part.length()));
				
				if(part.substring(0,1).equals("R"))
					rSecs = Integer.parseInt(part.substring(1,part.length()));
					
				hastime = true;
			}
			
			else{
				// Index 3 is the - or x separator and is skipped.
				x = Character.getNumericValue(part.charAt(0));
				y = Character.getNumericValue(part.charAt(1));
				z = Character.getNumericValue(part.charAt(2));		
				xx = Character.getNumericValue(part.charAt(4));
				yy = Character.getNumericValue(part.charAt(5));
				zz = Character.getNumericValue(part.charAt(6));	
				cur = board[x][y][z];
				board[x][y][z] = sEmpty;	
				capture = board[xx][yy][zz];
				board[xx][yy][zz] = (short) cur;		
				// Stored moves are already unflipped, and resetAll has cleared bFlipped, so the
				// record is written back unchanged.
				addMove(x, y, z, xx, yy, zz, capture, bFlipped, false, ko);
				nextTurn();
			}
		}
		
		// The clock entries are the last two of the list and are removed. Example: 10 moves plus
		// W60 and R60 replays 10 moves, sets both clocks to 60 seconds and leaves 10 entries.
		if(hastime){
					
			storedMoves.remove(storedMoves.size()-1);
			storedMoves.remove(storedMoves.size()-1);	
			wTime.setText(convertToLabel(wSecs));
			rTime.setText(convertToLabel(rSecs));
			curMove = storedMoves.size();	
		}
	
		setBoard();
		// A client views from red's side, so the rebuilt board is flipped; flipBoard also toggles
		// bFlipped, which callers compare with their saved value.
		if(bClient) flipBoard();
}	
	
private static void startTimer(){
	timer = new Timer(1000, new ActionListener() {
		
		public void actionPerformed(ActionEvent e) {
			markSecond();
		}
	});
	
	timer.start();
}

/**
 * Runs every second and charges one second to the side to move. A clock at or below zero is not
 * lowered further, and a clock that reads 0 ends the game through outOfTime.
 */
private static void markSecond(){
	
	boolean isTurn = trueTurn;
	
	// At the live position bTurn is the side to move; while browsing it belongs to the replayed
	// position, so trueTurn is used instead.
	if(storedMoves.size() == curMove) isTurn = bTurn;
	
	if(!endgame){
		// White's clock starts only once the first move has been stored.
		if(isTurn && storedMoves.size() > 0){
			if(wSecs > 0) wSecs--;
			wTime.setText(convertToLabel(wSecs));
			if(wSecs == 0) outOfTime();
		}
	
		if(!isTurn){
			if (rSecs > 0) rSecs--;
			rTime.setText(convertToLabel(rSecs));
			if(rSecs == 0) outOfTime();			
		}
	}
}

//This event will take place when one of the players runs out of time.
private static void outOfTime(){
	
	// Moves the view back to the live position first, so the dialog and any reset act on it.
	// bTurn, the side still to move, is the one whose time ran out.
	if(curMove != storedMoves.size()) currentAction();
		
	int intLoc = JOptionPane.NO_OPTION;
	endgame = true;
	
	if(!bClient && !bServer){
		// showOptionDialog returns the chosen option's index: 0 (YES_OPTION) for Reset and 1
		// (NO_OPTION) for No Action. End Program or closing the dialog reaches the last else and
		// exits.
		Object[] options = {"Reset", "No Action", "End Program"};
		if(bTurn) intLoc = JOptionPane.showOptionDialog(null, " Out of Time!!    " + p2Name + " wins!",
	    "Congratulations!", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,
		null, options, options[0]);
		if(!bTurn) intLoc = JOptionPane.showOptionDialog(null, " Out of Time!! " + p1Name + " wins!",
	    "Congratulations!", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,
		null, options, options[0]);
		
		if(intLoc == JOptionPane.YES_OPTION){
			resetAll(true);	
		}
		
		else if(intLoc == JOptionPane.NO_OPTION){
			
		}
		
		else System.exit(0); }
		
	else{
		// In a network game both sides just show the result and exit.
		if(bTurn) JOptionPane.showMessageDialog(null, " Out of Time!!   " + p2Name + " wins!",
	    "Congratulations!", JOptionPane.INFORMATION_MESSAGE);
		else JOptionPane.showMessageDialog(null, " Out of Time!!   " + p1Name + " wins!",
	    "Congratulations!", JOptionPane.INFORMATION_MESSAGE);
		System.exit(0);	
	}
}

/**
 * Formats seconds as HH:MM:SS with two-digit padding, e.g. 3725 gives 01:02:05; 100 hours or more
 * simply get more digits. Any negative value means no clock.
 */
private static String convertToLabel(int iSec){
	int intHour = 0;
	int intMin = 0;
	int intSec = 0;
	String strHour = "";
	String strMin = "";
	String strSec = "";
	String outputLabel = "Error";

	if(iSec < 0) {
		outputLabel = "Infinite";
	}

	else{
	intHour = iSec/3600;
	intMin = (iSec - intHour * 3600)/60;
	intSec = iSec - ((intHour * 3600) + (intMin * 60));
	strHour = Integer.toString(intHour);
	strMin = Integer.toString(intMin);
	strSec = Integer.toString(intSec);

	if(intHour < 10) strHour = "0" + strHour;
	if(intMin < 10) strMin = "0" + strMin;
	if(intSec < 10) strSec = "0" + strSec;
	outputLabel = strHour + ":" + strMin + ":" + strSec;
	}

	return outputLabel;
}	
	
 //Below are private methods of the class
private static void startBoard(){
	
	 // A fresh copy, so play and edits on board never change defaultBoard.
	 board = multiCopy(defaultBoard);
}

/**
 * Writes the start position into board without clearing it first; it runs only from the
 * constructor on the zeroed array, and keeps a copy as defaultBoard. Layers 0 and 7 of the first
 * index each get a back rank and a pawn row for both sides, white on rows 7 and 6 and red on rows
 * 0 and 1. Layer 7 has a second queen where layer 0 has the king, so each side has one king.
 * Layers 1 and 6 get four pawns per side in columns 2 to 5.
 */
private static void resetBoard(){
	 board[0][7][0] = wRook;
     board[0][7][1] = wKnight;
     board[0][7][2] = wBishop;
     board[0][7][3] = wQueen;
     board[0][7][4] = wKing;
     board[0][7][5] = wBishop;
     board[0][7][6] = wKnight;
     board[0][7][7] = wRook;

     board[0][6][0] = wPawn;
     board[0][6][1] = wPawn;
     board[0][6][2] = wPawn;
     board[0][6][3] = wPawn;
     board[0][6][4] = wPawn;
     board[0][6][5] = wPawn;
     board[0][6][6] = wPawn;
     board[0][6][7] = wPawn;


     board[0][0][0] = rRook;
     board[0][0][1] = rKnight;
     board[0][0][2] = rBishop;
     board[0][0][3] = rQueen;
     board[0][0][4] = rKing;
     board[0][0][5] = rBishop;
     board[0][0][6] = rKnight;
     board[0][0][7] = rRook;

     board[0][1][0] = rPawn;
     board[0][1][1] = rPawn;
     board[0][1][2] = rPawn;
     board[0][1][3] = rPawn;
     board[0][1][4] = rPawn;
     board[0][1][5] = rPawn;
     board[0][1][6] = rPawn;
     board[0][1][7] = rPawn;

     board[7][6][0] = wPawn;
     board[7][6][1] = wPawn;
     board[7][6][2] = wPawn;
     board[7][6][3] = wPawn;
     board[7][6][4] = wPawn;
     board[7][6][5] = wPawn;
     board[7][6][6] = wPawn;
     board[7][6][7] = wPawn;
     
     
	board[6][6][2] = wPawn;
	board[1][6][2] = wPawn;
    board[6][6][5] = wPawn;
	board[1][6][5] = wPawn;
    board[6][6][3] = wPawn;
    board[1][6][3] = wPawn;
    board[1][6][4] = wPawn;
    board[6][6][4] = wPawn;
     
     
     board[6][1][4] = rPawn;
     board[1][1][4] = rPawn;
	board[6][1][2] = rPawn;
    board[1][1][2] = rPawn;
    board[6][1][5] = rPawn;
	board[1][1][5] = rPawn;
    board[6][1][3] = rPawn;
    board[1][1][3] = rPawn;
     
     
     board[7][1][0] = rPawn;
     board[7][1][1] = rPawn;
     board[7][1][2] = rPawn;
     board[7][1][3] = rPawn;
     board[7][1][4] = rPawn;
     board[7][1][5] = rPawn;
     board[7][1][6] = rPawn;
     board[7][1][7] = rPawn;
     
     board[7][7][0] = wRook;
     board[7][7][1] = wKnight;
     board[7][7][2] = wBishop;
     board[7][7][3] = wQueen;
     board[7][7][4] = wQueen;
     board[7][7][5] = wBishop;
     board[7][7][6] = wKnight;
     board[7][7][7] = wRook;
     
     board[7][0][0] = rRook;
     board[7][0][1] = rKnight;
     board[7][0][2] = rBishop;
     board[7][0][3] = rQueen;
     board[7][0][4] = rQueen;
     board[7][0][5] = rBishop;
     board[7][0][6] = rKnight;
     board[7][0][7] = rRook;
	
	defaultBoard = multiCopy(board);

}

/**
 * Deep copy of an 8x8x8 cube. The source must be at least 8 in every index or this throws
 * ArrayIndexOutOfBoundsException, as happens with a loaded board of another shape.
 */
private static short[][][] multiCopy(short[][][] mult){
	short x, y, z;
	short[][][] RMult = new short[8][8][8];
	
	for(x = 0; x < 8; x++){
		for(y = 0; y < 8; y++){
			for(z = 0; z < 8; z++){
				RMult[x][y][z] = mult[x][y][z];
			}
		}
	}
	
	return RMult;
}

/**
 * Passes the turn and shows the next player's name in that side's colour.
 */
private static void nextTurn(){
	if(bTurn == bWhite){
		bTurn = bRed;
		lblTurn.setText(p2Name + " - (Red)");
		lblTurn.setForeground(rColor);
	}
	
	else{
		bTurn = bWhite;
		lblTurn.setText(p1Name + " - (White)");
		lblTurn.setForeground(Color.BLACK);
	}
}

/**
 * Local games always pass. In a network game the server owns white's turns and the client red's. A
 * warning is shown when the result is false, so callers need no message of their own.
 */
private static boolean myTurn(){
	boolean b = false;
	
	if(!bClient && !bServer) b = true;
	if(bClient && !bTurn) b = true;
	if(bServer && bTurn) b = true;
	if(!b) JOptionPane.showMessageDialog(null, "Can't do this, because it's not your turn.",
	    "Warning", JOptionPane.WARNING_MESSAGE);			
		
	return b;
}


/**
 * Redraws all 64 buttons for the current Plane and sTier. Dark squares are those where column +
 * row + tier is odd, so the pattern shifts by one between tiers: at tier 0 button (1,0) is dark,
 * at tier 1 it is light.
 */
private static void setBoard(){
	
	bClicked = false;
	
	for(short x=0; x < 8; x++){
		for(short y=0; y < 8; y++){
			if((x + y + sTier) % 2 > 0){
				btnSquare[x][y].setBackground(Color.black);
				setPiece(true, x, y, sTier, false);
			}
			else{
				btnSquare[x][y].setBackground(Color.white);
				setPiece(false, x, y, sTier, false);
			}
		}
	}
}

/**
 * Sets one button's icon from board. The second argument is the button column and the third its
 * row; Plane decides how they and tier map to board indexes, e.g. Plane 2 reads
 * board[row][tier][column]. bH draws the picked (G) image, and a code matching no case leaves the
 * old icon in place.
 */
private static void setPiece(boolean bDark, short z, short y, short tier, boolean bH){
	short v = 0;
	
	if(Plane == 1) v = board[tier][y][z];
	if(Plane == 2) v = board[y][tier][z];
	if(Plane == 3) v = board[z][y][tier];
	
	switch (v){
		case wPawn:
			if(bH) btnSquare[z][y].setIcon(chessSet.GWPawn);
			else{
				if(bDark) btnSquare[z][y].setIcon(chessSet.BWPawn);
				else btnSquare[z][y].setIcon(chessSet.WWPawn);
			}
		break;
		
		case wKing:
			if(bH) btnSquare[z][y].setIcon(chessSet.GWKing);
			else{
				if(bDark) btnSquare[z][y].setIcon(chessSet.BWKing);
				else btnSquare[z][y].setIcon(chessSet.WWKing);			
			}
		break;
		
		case wQueen:
			if(bH) btnSquare[z][y].setIcon(chessSet.GWQueen);
			else{
				if(bDark) btnSquare[z][y].setIcon(chessSet.BWQueen);
				else btnSquare[z][y].setIcon(chessSet.WWQueen);			
			}
		break;
		
		case wKnight:
			if(bH) btnSquare[z][y].setIcon(chessSet.GWKnight);
			else{
				if(bDark) btnSquare[z][y].setIcon(chessSet.BWKnight);
				else btnSquare[z][y].setIcon(chessSet.WWKnight);			
			}
		break;
		
		case wRook:
			if(bH) btnSquare[z][y].setIcon(chessSet.GWRook);
			else{
				if(bDark) btnSquare[z][y].setIcon(chessSet.BWRook);
				else btnSquare[z][y].setIcon(chessSet.WWRook);			
			}
		break;
		
		case wBishop:
			if(bH) btnSquare[z][y].setIcon(chessSet.GWBishop);
			else{
				if(bDark) btnSquare[z][y].setIcon(chessSet.BWBishop);
				else btnSquare[z][y].setIcon(chessSet.WWBishop);			
			}
		break;
		
////////////////////////////////////////////////////////////////////////////////////Red Pieces
		case rPawn:
			if(bH) btnSquare[z][y].setIcon(chessSet.GRPawn);
			else{
				if(bDark) btnSquare[z][y].setIcon(chessSet.BRPawn);
				else btnSquare[z][y].setIcon(chessSet.WRPawn);
			}
		break;
		
		case rKing:
			if(bH) btnSquare[z][y].setIcon(chessSet.GRKing);
			else{
				if(bDark) btnSquare[z][y].setIcon(chessSet.BRKing);
				else btnSquare[z][y].setIcon(chessSet.WRKing);			
			}
		break;
		
		case rQueen:
			if(bH) btnSquare[z][y].setIcon(chessSet.GRQueen);
			else{
				if(bDark) btnSquare[z][y].setIcon(chessSet.BRQueen);
				else btnSquare[z][y].setIcon(chessSet.WRQueen);			
			}
		break;
		
		case rKnight:
			if(bH) btnSquare[z][y].setIcon(chessSet.GRKnight);
			else{
				if(bDark) btnSquare[z][y].setIcon(chessSet.BRKnight);
				else btnSquare[z][y].setIcon(chessSet.WRKnight);			
			}
		break;
		
		case rRook:
			if(bH) btnSquare[z][y].setIcon(chessSet.GRRook);
			else{
				if(bDark) btnSquare[z][y].setIcon(chessSet.BRRook);
				else btnSquare[z][y].setIcon(chessSet.WRRook);			
			}
		break;
		
		case rBishop:
			if(bH) btnSquare[z][y].setIcon(chessSet.GRBishop);
			else{
				if(bDark) btnSquare[z][y].setIcon(chessSet.BRBishop);
				else btnSquare[z][y].setIcon(chessSet.WRBishop);			
			}
		break;
		
		
		case sEmpty:
			if(bDark) btnSquare[z][y].setIcon(chessSet.black);
			else btnSquare[z][y].setIcon(chessSet.white);	
		break;		
	}
}

private void buttonEvent(ActionEvent e){
	
		// In edit mode a click opens the piece menu; otherwise it is part of a move, unless the
		// game has ended.
		if(editMode.isSelected()){
			if(canEdit()) editBoard(e);
		}
		
		else{
			if(!endgame) moveAction(e);
		}
	
	
	
}

/**
 * Editing is only for a local game before any move. Each failed check shows its own warning, and
 * edit mode is switched off.
 */
private boolean canEdit(){

	boolean can = true;
	
	if(bClient || bServer){
		can = false;
		JOptionPane.showMessageDialog(null, "Cannot edit when in Client/Server Mode",
		"No Editing Allowed", JOptionPane.WARNING_MESSAGE);
	}
	
	if(storedMoves.size() > 0){
		can = false;
		JOptionPane.showMessageDialog(null, "Cannot edit during play. Game must be reset.",
		"No Editing Allowed", JOptionPane.WARNING_MESSAGE);
	}
	
	if(can == false) editMode.setSelected(false);
	return can;

}

/**
 * Finds the clicked button and turns its column, row and the current tier into board indexes with
 * the same mapping setPiece uses, then opens the piece menu beside it.
 */
private void editBoard(ActionEvent e){
	short x, y;
	
	for(x= 0; x < 8; x++){
		for(y=0; y  < 8; y++){
			if(e.getSource() == btnSquare[x][y]){
				if(Plane == 1) editPopup(sTier, y, x, btnSquare[x][y].getX(), btnSquare[x][y].getY());
				if(Plane == 2) editPopup(y, sTier, x, btnSquare[x][y].getX(), btnSquare[x][y].getY());
				if(Plane == 3) editPopup(x, y, sTier, btnSquare[x][y].getX(), btnSquare[x][y].getY());
			}	
		}	
	}	
	


	
}


/**
 * x, y and z are board indexes captured by every item's listener, so each choice writes straight
 * into that cell; both Empty items write 0.
 */
private void editPopup(int x, int y, int z, int ex, int why){
	JPopupMenu editBox = new JPopupMenu();
	JMenu wEdit = new JMenu("White"), rEdit = new JMenu("Red");
	JMenuItem mWBishop = new JMenuItem("Bishop"), mWRook = new JMenuItem("Rook"), 
	mWKnight  = new JMenuItem("Knight"), mWQueen = new JMenuItem("Queen"), mWKing = new JMenuItem("King"),
	mWPawn = new JMenuItem("Pawn"), mWEmpty = new JMenuItem("--Empty--"), mREmpty = new JMenuItem("--Empty--"),
	mRBishop = new JMenuItem("Bishop"), mRRook = new JMenuItem("Rook"), mRKnight = new JMenuItem("Knight"),
	mRQueen = new JMenuItem("Queen"), mRKing = new JMenuItem("King"), mRPawn = new JMenuItem("Pawn");
	
	
	editBox.add(wEdit);
	editBox.add(rEdit);
	
	rEdit.setForeground(rColor);
	
	wEdit.add(mWKing);
	wEdit.add(mWQueen);
	wEdit.add(mWRook);
	wEdit.add(mWKnight);
	wEdit.add(mWBishop);
	wEdit.add(mWPawn);	
	wEdit.add(mWEmpty);
	
	rEdit.add(mRKing);
	rEdit.add(mRQueen);
	rEdit.add(mRRook);
	rEdit.add(mRKnight);
	rEdit.add(mRBishop);
	rEdit.add(mRPawn);
	rEdit.add(mREmpty);
	
	mRKing.setForeground(rColor);
	mRQueen.setForeground(rColor);
	mRRook.setForeground(rColor);
	mRKnight.setForeground(rColor);
	mRBishop.setForeground(rColor);
	mRPawn.setForeground(rColor);
	mREmpty.setForeground(rColor);	
	
	mRKing.setIcon(menuIcons.rKing);
	mRQueen.setIcon(menuIcons.rQueen);
	mRPawn.setIcon(menuIcons.rPawn);
	mRBishop.setIcon(menuIcons.rBishop);
	mRRook.setIcon(menuIcons.rRook);
	mRKnight.setIcon(menuIcons.rKnight);
				
	mWKing.setIcon(menuIcons.wKing);
	mWQueen.setIcon(menuIcons.wQueen);
	mWPawn.setIcon(menuIcons.wPawn);
	mWBishop.setIcon(menuIcons.wBishop);
	mWRook.setIcon(menuIcons.wRook);
	mWKnight.setIcon(menuIcons.wKnight);

	
	


	mWKing.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e11)	{addPiece(wKing, x, y, z);}
		}
	);
	
	
	mWRook.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e12)	{addPiece(wRook, x, y, z);}
		}
	);	
	
	mWQueen.addActionListener
	(
				new ActionListener()	{
			public void actionPerformed(ActionEvent e13)	{addPiece(wQueen, x, y, z);}
		}
	);
	
	mWPawn.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e14)	{addPiece(wPawn, x, y, z);}
		}
	);
	
	mWBishop.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e15)	{addPiece(wBishop, x, y, z);}
		}
	);

	mWKnight.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e16)	{addPiece(wKnight, x, y, z);}
		}
	);	
	
	mRPawn.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e14)	{addPiece(rPawn, x, y, z);}
		}
	);
	
	mRKing.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e14)	{addPiece(rKing, x, y, z);}
		}
	);
	
	mRQueen.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e14)	{addPiece(rQueen, x, y, z);}
		}
	);
	
	mRRook.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e14)	{addPiece(rRook, x, y, z);}
		}
	);
	
	mRKnight.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e14)	{addPiece(rKnight, x, y, z);}
		}
	);		
	
	mRBishop.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e14)	{addPiece(rBishop, x, y, z);}
		}
	);

	mWEmpty.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e14)	{addPiece(sEmpty, x, y, z);}
		}
	);

	mREmpty.addActionListener
	(
		new ActionListener()	{
			public void actionPerformed(ActionEvent e14)	{addPiece(sEmpty, x, y, z);}
		}
	);			
	
	
	
	editBox.show(this, ex + 30, why + 40);
}


/**
 * Writes only into board; defaultBoard keeps the position that resetAll and history replay start
 * from.
 */
private void addPiece(short s, int x, int y, int z){
	board[x][y][z] = s;
	setBoard();
}


/**
 * Handles a click during play as the first or second half of a move. The first click picks a piece
 * of the side to move on a cell that has an icon, and in a network game only on this side's turn.
 * The second click asks legalMove about the target; if the move is allowed the piece is moved,
 * sent to the peer, logged and the turn passes, otherwise the pick is dropped.
 */
private static void moveAction(ActionEvent e){
	
	boolean b  = true;
	short v = sEmpty;
	boolean bDark = false;
	
	// Nothing happens while history is being browsed.
	if(curMove != storedMoves.size()) return;
	
	for(short x= 0; x < 8; x++){
		for(short y=0; y  < 8; y++){
			if(e.getSource() == btnSquare[x][y]){
				if(bClicked & b){
					// v is what the target holds, read on the tier where the piece was picked; it
					// becomes the captured value.
					if(Plane == 1) v = board[oldz][y][x];
					if(Plane == 2) v = board[y][oldz][x];
					if(Plane == 3) v = board[x][y][oldz];
					b = new legalMove().isLegalMove(oldx, oldy, x, y, v,
						oldval, board, Plane, sTier);
					
					if(b){
						bClicked = false;
					
						if(Plane == 1) board[oldz][oldy][oldx] = sEmpty;
						if(Plane == 2) board[oldy][oldz][oldx] = sEmpty;
						if(Plane == 3) board[oldx][oldy][oldz] = sEmpty;
						
						
						if(Plane == 1) board[oldz][y][x] = oldval;
						if(Plane == 2) board[y][oldz][x] = oldval;
						if(Plane == 3) board[x][y][oldz] = oldval;					
						
						oldval = sEmpty;
										
						// Comparing references works because setBoard sets backgrounds to the
						// Color.black constant itself.
						if (btnSquare[oldx][oldy].getBackground() == Color.black) bDark = true;
						setPiece(bDark, oldx, oldy, oldz, false);
						
						bDark = false;			
						if (btnSquare[x][y].getBackground() == Color.black) bDark = true;
						setPiece(bDark, x, y, sTier, false);
						
						// The move goes to the peer in screen coordinates plus the current flip
						// flag; see dataSend.
						if(bClient | bServer) dataSend(oldx, oldy, x, y);
						
						if(bClient | bServer) getData();
							
						// The from and to cells are turned into board indexes for the record, e.g.
						// in Plane 1 the source is board[oldz][oldy][oldx].
						if(Plane == 1) addMove(oldz,oldy,oldx,oldz,y,x,v,bFlipped,true,storedMoves.size());
						if(Plane == 2) addMove(oldy,oldz,oldx,y,oldz,x,v,bFlipped,true,storedMoves.size());
						if(Plane == 3) addMove(oldx,oldy,oldz,x,y,oldz,v,bFlipped,true,storedMoves.size());						
						curMove++;
						
						nextTurn();
						
						// v held the captured piece. Taking a king ends the game, and checkMate
						// names that king's opponent as the winner.
						if (( (v == wKing) | (v == rKing))) checkMate(v);
					}
				
					else{
						bClicked = false;
						
						if (btnSquare[oldx][oldy].getBackground() == Color.black) bDark = true;
						setPiece(bDark, oldx, oldy, oldz, false);	
					}
					
					System.gc();
				}
				
				else{
					
						
						if(Plane == 1) v = board[sTier][y][x];
						if(Plane == 2) v = board[y][sTier][x];
						if(Plane == 3) v = board[x][y][sTier];
						
					// Picks only a cell whose code has the mover's sign: positive with white to
					// move, negative with red; in a network game it must also be this side's turn.
					if(btnSquare[x][y].getIcon() != null & ((v > 0 & bTurn) | (v < 0 & !bTurn)) &&
						(!bClient & !bServer | bServer & bTurn | bClient & !bTurn)){
							bClicked = true;
							setPiece(bDark, x, y, sTier, true);
							oldy = y;
							oldx = x;
							oldz = sTier;
							if (Plane == 1) oldval = board[oldz][y][x];
							if (Plane == 2) oldval = board[y][oldz][x];
							if (Plane == 3) oldval = board[x][y][oldz];
						}
				}
				// Pushing both counters past 7 ends the search once the clicked button has been
				// found.
				x = 8;
				y = 8;
			}
		}
	}
}

/**
 * y-labelled buttons fix the third board index: y3 sets sTier 2 with Plane 3, so the view shows
 * board[column][row][2].
 */
private static void rdoHorzEvent(ActionEvent e){

	if(e.getActionCommand().equals("y1")) sTier = 0;
	if(e.getActionCommand().equals("y2")) sTier = 1;
	if(e.getActionCommand().equals("y3")) sTier = 2;
	if(e.getActionCommand().equals("y4")) sTier = 3;
	if(e.getActionCommand().equals("y5")) sTier = 4;	
	if(e.getActionCommand().equals("y6")) sTier = 5;
	if(e.getActionCommand().equals("y7")) sTier = 6;	
	if(e.getActionCommand().equals("y8")) sTier = 7;
	Plane = 3;
	setBoard();	
}

/**
 * x-labelled buttons fix the first index: x1 shows board[0][row][column].
 */
private static void rdoVertEvent(ActionEvent e){
	if(e.getActionCommand().equals("x1")) sTier = 0;
	if(e.getActionCommand().equals("x2")) sTier = 1;
	if(e.getActionCommand().equals("x3")) sTier = 2;
	if(e.getActionCommand().equals("x4")) sTier = 3;
	if(e.getActionCommand().equals("x5")) sTier = 4;	
	if(e.getActionCommand().equals("x6")) sTier = 5;
	if(e.getActionCommand().equals("x7")) sTier = 6;	
	if(e.getActionCommand().equals("x8")) sTier = 7;
	Plane = 1;
	setBoard();
}

/**
 * z-labelled buttons fix the second index: z1 shows board[row][0][column].
 */
private static void rdoZEvent(ActionEvent e){
	if(e.getActionCommand().equals("z1")) sTier = 0;
	if(e.getActionCommand().equals("z2")) sTier = 1;
	if(e.getActionCommand().equals("z3")) sTier = 2;
	if(e.getActionCommand().equals("z4")) sTier = 3;
	if(e.getActionCommand().equals("z5")) sTier = 4;	
	if(e.getActionCommand().equals("z6")) sTier = 5;
	if(e.getActionCommand().equals("z7")) sTier = 6;	
	if(e.getActionCommand().equals("z8")) sTier = 7;
	Plane = 2;
	setBoard();
}

/**
 * Toggles bFlipped, mirrors board and redraws; calling it twice leaves everything as before.
 */
private static void flipBoard(){
	if(bFlipped) bFlipped = false;
	
	else bFlipped = true;

	flipIt();
	setBoard();
	
}

/**
 * Mirrors the second and third indexes and leaves the first as it is: cell [x][y][z] moves to
 * [x][7-y][7-z], so white's king at [0][7][4] goes to [0][0][3]. Doing it twice gives back the
 * original position.
 */
private static void flipIt(){
	short[][][] flip = new short[8][8][8];
	short y0 = 7, z0 = 7;
	
	for(short x = 0; x < 8; x++){
		for(short y=0; y  < 8; y++){
			for(short z = 0; z < 8; z++){
				flip[x][y0][z0] = board[x][y][z];
				z0 = (short)(z0 - 1);
			}
			z0 = 7;
			y0 = (short)(y0 - 1);
		}
		y0 = 7;
	}
	
	board = flip;
}

static void moveNow(char[] cMove){
	System.out.println(cMove);
	int rPiece = -10, xx = -10, yy = -10;
	short x = -10, y = -10, z = -10, capture = -10;
	boolean lets = true;
	char[] m = new char[1];
	
	if(cMove[0] == 'R'){
		resetAll(true);
		m[0] = 'I';
		net.send(m);
		// The received list replaces history and is replayed in full; any clock entries in it are
		// applied and removed by traceSteps.
		storedMoves = net.getObject();
		curMove = storedMoves.size(); traceSteps();
		lets = false;
	}
		
	if(cMove[0] == 'L'){
		resetAll(true);				
		m[0] = 'I';
		net.send(m);	
		// resetAll(false) copies the received board into board. curMove is already 0, so
		// traceSteps only redraws and, on a client, flips.
		defaultBoard = net.getBoard();
		resetAll(false); traceSteps();
		lets = false;
	}
	
	if(cMove[0] == 'B'){
		// false so that this side does not send B back.
		takeBackMove(false);
		lets = false;
	}
	
	//I answers an R or L line: the method that sent that line goes on and starts the next read itself.
	if(cMove[0] == 'I') return;
	
	if(lets){
		// An incoming move is applied to the live position, so browsing is ended first.
		if(curMove != storedMoves.size()) currentAction();
	
		// Digits from dataSend: x and y are the from column and row, z the to column, yy the to
		// row, and xx the tier; index 5 is the plane.
		x = Short.parseShort(String.valueOf(cMove[1]));
		y = Short.parseShort(String.valueOf(cMove[2]));
		z = Short.parseShort(String.valueOf(cMove[3]));
		xx = Short.parseShort(String.valueOf(cMove[6]));
		yy = Short.parseShort(String.valueOf(cMove[4]));
		
		System.out.println(bFlipped + " " + cMove[0]);
		// The coordinates are in the sender's orientation, where T means the sender's board was
		// flipped. If that differs from this side's, board is flipped into the sender's
		// orientation for the move and flipped back after.
		if((bFlipped && cMove[0] == 'F') | (!bFlipped && cMove[0] == 'T')){
			flipIt();
		}
		
		// Same plane mapping as moveAction: in plane 1 the piece goes from
		// board[tier][fromRow][fromCol] to board[tier][toRow][toCol].
		switch(cMove[5]){
			case '1':
				rPiece = board[xx][y][x];
				board[xx][y][x] = sEmpty;
				capture = board[xx][yy][z];
				board[xx][yy][z] = (short) (rPiece);		
			break;
			
			case '2':
				rPiece = board[y][xx][x];
				board[y][xx][x]	= sEmpty;
				capture = board[yy][xx][z];
				board[yy][xx][z] = (short) (rPiece);		
			break;
			
			case '3':
				rPiece = board[x][y][xx];
				board[x][y][xx] = sEmpty;
				capture = board[z][yy][xx];
				board[z][yy][xx] = (short) (rPiece);		
			break;
			
		}
		
		if((bFlipped && cMove[0] == 'F') | (!bFlipped && cMove[0] == 'T')){
			flipIt();
		}		
		
		// The sender's flag is passed as bWasFlip, so the record is stored unflipped whatever the
		// two sides' orientations are.
		if(cMove[0] == 'T'){
			if(cMove[5] == '1') addMove(xx,y,x,xx,yy,z,capture,true,true,storedMoves.size());
			if(cMove[5] == '2') addMove(y,xx,x,yy,xx,z,capture,true,true,storedMoves.size());
			if(cMove[5] == '3') addMove(x,y,xx,z,yy,xx,capture,true,true,storedMoves.size());						
		}
		
		if(cMove[0] == 'F'){
			if(cMove[5] == '1') addMove(xx,y,x,xx,yy,z,capture,false,true,storedMoves.size());
			if(cMove[5] == '2') addMove(y,xx,x,yy,xx,z,capture,false,true,storedMoves.size());
			if(cMove[5] == '3') addMove(x,y,xx,z,yy,xx,capture,false,true,storedMoves.size());						
		}
		
		curMove++;
		
		setBoard();
		nextTurn();
		if (( (capture == wKing) | (capture == rKing))) checkMate(capture);
	}
	
	if(bServer){
		if(!bTurn) getData();
	}
	
	if(bClient){
		if(bTurn) getData();
	}
}
	
/**
 * v is the king that was captured, so losing the white king means red's player, p2Name, wins. A
 * network game exits after the message; a local one offers Reset, No Action or End Program as in
 * outOfTime.
 */
private static void checkMate(short v){
	
	int intLoc = JOptionPane.NO_OPTION;
	
	if(curMove != storedMoves.size()) currentAction();
	
	endgame = true;
	
	if(bClient | bServer){
		if(v == wKing) JOptionPane.showMessageDialog(null, " Checkmate!! " + p2Name + " wins!",
		    "   Congratulations!", JOptionPane.INFORMATION_MESSAGE);
		else JOptionPane.showMessageDialog(null, " Checkmate!! " + p1Name + " wins!",
		    "   Congratulations!", JOptionPane.INFORMATION_MESSAGE);
		
		System.exit(0);	
	}
	
	else{
		Object[] options = {"Reset", "No Action", "End Program"};
		
		if(v == wKing) intLoc = JOptionPane.showOptionDialog(null, " Checkmate!!    " + p2Name + " wins!",
	    "   Congratulations!", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,
		null, options, options[0]);
		if(v == rKing) intLoc = JOptionPane.showOptionDialog(null, " Checkmate!! " + p1Name + " wins!",
	    "   Congratulations!", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,
		null, options, options[0]);		
	
		if(intLoc == JOptionPane.YES_OPTION) resetAll(true);
		
		else if(intLoc == JOptionPane.NO_OPTION) ;
		
		else System.exit(0);
	}
}	

/**
 * Offers the same three choices as outOfTime and marks the game as over.
 */
private static void isDraw(){
	int intLoc = JOptionPane.NO_OPTION;

	Object[] options = {"Reset", "No Action", "End Program"};
	
	intLoc = JOptionPane.showOptionDialog(null, " Draw! 100 Moves each without a capture.",
    "   Draw", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,
	null, options, options[0]);

	endgame = true;

	if(intLoc == JOptionPane.YES_OPTION) resetAll(true);
		
	else if(intLoc == JOptionPane.NO_OPTION) ;
		
	else System.exit(0);
}

//This function puts all of the pieces back in their starting places and clears the captures.
//If the boolean is set to true, the move history, clocks and game end state are cleared too.
private static void resetAll(boolean bReset){
	
	iMoves = 1;
	// bFlipped is cleared and board is replaced below with an unflipped copy, so callers that want
	// to keep the flip must flip again afterwards; Plane and sTier are left as they are.
	bFlipped = false;
	rRCount = 0;
	rPCount = 0;
	rQCount = 0;
	rKnCount = 0;
	rBCount = 0;
	
	wRCount = 0;
	wPCount = 0;
	wQCount = 0;
	wKnCount = 0;
	wBCount = 0;
	lastCap = 0;
	
	if(bReset){
		storedMoves.clear();
		endgame = false;
		curMove = 0;
		rSecs = -10;
		wSecs = -10;
		wTime.setText(convertToLabel(wSecs));
		rTime.setText(convertToLabel(rSecs));
	}
	
	clearBoard();
	startBoard();
	
	
	// History replay assumes that white moves first.
	if(!bTurn) nextTurn();
		
	moveList.setText("          White          ||           Red \n");
	moveList.append("-----------------------------------------------\n");
		
	setBoard();
}

//puts all zeros in the board.
private static void clearBoard(){
	for(short x = 0; x < 8; x++){
		for(short y=0; y  < 8; y++){
			for(short z=0; z < 8;z++){
				board[x][y][z] = sEmpty;
			}
		}
	}	
}	

//Sends a move as: flip flag, from x, from y, to x, to y, plane, tier.
private static void dataSend(short x, short y, short xx, short yy){
	// Eight chars, with the last left as the zero char; each coordinate fits in one digit because
	// all are 0 to 7. Example: on an unflipped board, a Plane 1 move on tier 2 from column 3 row 6
	// to column 3 row 4 is sent as F363412.
	char[] cMove = new char[8];
	
	if(bFlipped) cMove[0] = 'T';
	else cMove[0] = 'F';
	
	cMove[1] = Short.toString(x).toCharArray()[0];
	cMove[2] = Short.toString(y).toCharArray()[0];
	cMove[3] = Short.toString(xx).toCharArray()[0];
	cMove[4] = Short.toString(yy).toCharArray()[0];
	cMove[5] = Integer.toString(Plane).toCharArray()[0];
	cMove[6] = Short.toString(sTier).toCharArray()[0];	
	
	Networking.send(cMove);
}

/**
 * Hands the read of the peer's next line to the shared Networking object.
 */
private static void getData(){
	net.getData();
}


}
