/*
 * Chooses a computer move on an 8×8×8 board of signed short piece codes, positive for one side and
 * negative for the other, and can also report whether one side can capture the opposing king. A
 * scan of every cell passes each piece of the side to move to a generator for its kind. Each
 * generated move goes through addMove into one of two shared lists as a six-digit coordinate
 * string followed by its capture value times 100. secSearch then plays each candidate on the
 * caller's array, generates the other side's replies into the second list, scores the candidate
 * and restores the board, keeping every top-scoring move and picking one at random. The lists,
 * counters, material totals and king coordinates are static fields shared by all these methods, so
 * searches must not overlap and must start with the setup that bestMove or inCheck performs.
 */
package AlreNex.cog2;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Only AIMove is an instance method, and it uses this JFrame as a small progress window around the
 * search. The search itself runs in static methods, and inCheck reaches them without any window.
 */
class chessAI extends JFrame
{

    //Values taken by different pieces
    private final static short wRook = 5;
    /**
     * Piece codes double as material values. A cell holds plus or minus one of these numbers, and
     * checkPos matches the code's magnitude against them to pick a generator. addMove multiplies a
     * captured magnitude by 100, so taking a rook scores 500 and taking a knight scores 400.
     */
    private final static short wKnight = 4;
    private final static short wBishop = 3;
    /**
     * A king capture scores 100 × 100 = 10000 in addMove, which is the exact value inCheck tests
     * for.
     */
    private final static short wKing = 100;
    private final static short wQueen = 9;
    private final static short wPawn = 1;

    /**
     * Holds the square of the king of the side not moving, written by checkPos during each scan.
     * If no such king is on the board, the three values keep whatever an earlier scan left,
     * starting from 0. secSearch copies them into locals before its loop because its nested scans
     * overwrite them.
     */
    private static short xOpp = 0;
    private static short yOpp = 0;
    private static short zOpp = 0;

    /**
     * Counts every move recorded by addMove into either list since AIMove last reset it; reply
     * moves found inside secSearch are included.
     */
    private static int iMoves = 0;

    /**
     * A single static label shared by every call. AIMove places it in the window, and bestMove and
     * secSearch rewrite its text as the count grows.
     */
    private static JLabel lMoves = new JLabel("Examined 0 Possible Moves");

    //A list of moves
    private static ArrayList aMoves = new ArrayList();
    //A list of possible moves
    private static ArrayList bMoves = new ArrayList();

    /**
     * Selects the list that addMove appends to: true for aMoves, which holds the candidates of the
     * side being searched, and false for bMoves, which holds the replies found inside secSearch.
     * bestMove and inCheck set it to true, while secSearch sets it to false and leaves it false
     * when it returns.
     */
    private static boolean aList = true;

    /**
     * Sum of the positive piece codes over the whole board from the latest scan. secSearch uses it
     * as a dividend and divisor after adding 1.
     */
    private static int wTotal = 0;

    /**
     * Sum of the negative piece codes from the latest scan, so it is zero or negative. secSearch
     * takes its absolute value before dividing.
     */
    private static int rTotal = 0;

    //Shows the number of examined moves while the best move is worked out
    public String AIMove(short[][][] sSquares, boolean bWhitesTurn)
    {

        // Both the counter and the candidate list are static, so without this reset they would
        // keep entries from the previous search. bMoves is not reset here; secSearch empties it
        // after each candidate instead.
        iMoves = 0;

        aMoves.clear();

        //Sets the window title
        setTitle("Thinking...");

        //Sets Window Size
        setSize(300, 100);

        //Rendering Shit
        Container c = getContentPane();
        // With no layout manager, the label appears only because setBounds gives it an explicit
        // 250×40 rectangle at (10, 10).
        c.setLayout(null);

        // Toolkit.getImage with a plain file name resolves the path against the working directory.
        setIconImage(Toolkit.getDefaultToolkit().getImage("images/classic/BWRook.GIF"));

        //Sets window in middle of desktop
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Halving both the screen size and the window size and then subtracting centres the
        // window. For example, a 1920×1080 screen and a 300×100 window give x = 960 − 150 = 810
        // and y = 540 − 50 = 490.
        Dimension panelSize = getSize();
        screenSize.height = screenSize.height / 2;
        screenSize.width = screenSize.width / 2;
        panelSize.height = panelSize.height / 2;
        panelSize.width = panelSize.width / 2;
        int y = screenSize.height - panelSize.height;
        int x = screenSize.width - panelSize.width;
        setLocation(x, y);

        // The same static label is added to this frame's content pane on every call.
        c.add(lMoves);
        lMoves.setBounds(10, 10, 250, 40);

        // The window is shown before the search starts, and the search then runs on the calling
        // thread until bestMove returns.
        setVisible(true);

        setResizable(false);

        //OMGWTF Computer Thinking! *head explodes*
        String sBest = bestMove(sSquares, bWhitesTurn);

        // The window is released once secSearch has chosen. The returned string is that choice, or
        // the empty string when there was no candidate.
        dispose();

        return sBest;

    }

    /**
     * Runs the search in two stages. intSearch first appends every move for the side to move to
     * aMoves and records both material totals and the opposing king's square. secSearch then
     * scores those candidates. aList must be true during the first stage so that candidates land
     * in aMoves rather than bMoves. The caller must have cleared aMoves, as AIMove does, because
     * intSearch only appends.
     */
    private static String bestMove(short[][][] sSquares, boolean bWhitesTurn)
    {
        aList = true;

        //Searches for all available moves
        intSearch(sSquares, bWhitesTurn);

        // At this point the label shows only the first-stage count; secSearch keeps raising it as
        // replies are generated.
        lMoves.setText("Examined " + iMoves + " Possible Moves.");

        return secSearch(sSquares, bWhitesTurn);

    }

    /**
     * Returns true when any move generated for the side named by bWhitesTurn lands on a king.
     * Generators target only empty squares or pieces of the other sign, and a king capture is
     * stored as 100 × 100 = 10000. The method clears aMoves before and after, so it leaves no
     * candidates behind. It still overwrites wTotal, rTotal, the king coordinates and iMoves, as
     * any scan does.
     */
    public static boolean inCheck(short[][][] sSquares, boolean bWhitesTurn)
    {
        boolean bAttack = false;

        aList = true;
        aMoves.clear();

        intSearch(sSquares, bWhitesTurn);

        //Goes through the list of moves
        for (int i = 0; i < aMoves.size(); i = i + 2)
        {
            //If an oncoming peice could take the current player king
            if (Integer.parseInt((String) aMoves.get(i + 1)) == 10000)
            {
                //Current player is in check
                bAttack = true;
                // One king capture is enough to answer the question, so the scan of the list stops
                // at the first match.
                break;
            }
        }

        // Clearing again keeps these test moves out of any later search that appends to aMoves.
        aMoves.clear();

        return bAttack;
    }

    /**
     * Visits all 512 cells in i, j, k order and hands each one to checkPos, which both tallies
     * material and generates moves. The totals are zeroed first because checkPos only adds to
     * them. The move lists are not cleared here, so each caller clears the list it reads.
     */
    private static void intSearch(short[][][] sSquares, boolean bWhitesTurn)
    {

        wTotal = 0;
        rTotal = 0;

        for (short i = 0; i < 8; i += 1)
        {
            for (short j = 0; j < 8; j++)
            {
                for (short k = 0; k < 8; k++)
                {
                    checkPos(sSquares, bWhitesTurn, i, j, k);
                }
            }
        }

    }

    //Scores each available move and picks the best one
    private static String secSearch(short[][][] sSquares, boolean bWhitesTurn)
    {

        // Collects every candidate that shares the best score so far. Each entry is the six-digit
        // move string with its score appended as text; for example, "123456" with −98 becomes
        // "123456-98".
        ArrayList CoolMoves = new ArrayList();

        String Returner = "";

        int iVal = 0;

        // Starts far below any score the loop can produce (a reply that captures a king gives
        // about −10020), so the first candidate always becomes the best. If aMoves is empty, the
        // value stays here and the method returns the empty string.
        int iMostVal = -1000000;

        int iFrom = 0;
        int jFrom = 0;
        int kFrom = 0;

        int iTo = 0;
        int jTo = 0;
        int kTo = 0;

        // From here on, every addMove call made by the nested scans goes to bMoves, so aMoves,
        // which this loop walks, keeps its size.
        aList = false;

        short cFrom = 0;
        short cTo = 0;

        // Local copies are needed because each nested intSearch below runs for the other side and
        // rewrites xOpp, yOpp and zOpp with the mover's own king square.
        short xTo = xOpp;
        short yTo = yOpp;
        short zTo = zOpp;

        // Material before any candidate is played, with 1 added to each side so that neither can
        // be a zero divisor; rTotal is negative, hence the absolute value. For example, a positive
        // total of 20 and a negative total of −15 give wTemp 21 and rTemp 16.
        int wTemp = wTotal + 1;
        int rTemp = Math.abs(rTotal) + 1;

        //Each move takes two entries: the move and its value
        for (int i = 0; i < aMoves.size(); i = i + 2)
        {

            // The value and the best reply are reset for each candidate, so scores never carry
            // over between moves.
            iVal = 0;
            //Highest value the opponent can reply with
            int iMaxReply = 0;
            jTo = 0;

            // Each coordinate is a single digit from 0 to 7, so characters 0–2 give the origin and
            // characters 3–5 give the target.
            String s = (String) aMoves.get(i);

            iFrom = Character.getNumericValue(s.charAt(0));
            jFrom = Character.getNumericValue(s.charAt(1));
            kFrom = Character.getNumericValue(s.charAt(2));

            iTo = Character.getNumericValue(s.charAt(3));
            jTo = Character.getNumericValue(s.charAt(4));
            kTo = Character.getNumericValue(s.charAt(5));

            // The starting value is the captured piece's magnitude times 100, or 0 for a move onto
            // an empty square.
            iVal = Integer.parseInt((String) aMoves.get(i + 1));

            // Rewards moving toward the opposing king, measured as Manhattan distance. If the
            // target is closer than the origin, the difference is added. For example, with the
            // king at (0,7,0), a move from (0,0,0) to (0,3,0) goes from distance 7 to distance 4
            // and adds 3. A move that keeps or increases the distance adds nothing.
            if ((Math.abs(iFrom - xTo) + Math.abs(jFrom - yTo) + Math.abs(kFrom - zTo)) > (Math.abs(iTo - xTo) + Math.abs(jTo - yTo) + Math.abs(kTo - zTo)))
            {

                iVal = iVal + ((Math.abs(iFrom - xTo) + Math.abs(jFrom - yTo) + Math.abs(kFrom - zTo)) - (Math.abs(iTo - xTo) + Math.abs(jTo - yTo) + Math.abs(kTo - zTo)));
                aMoves.set(i + 1, Integer.toString(iVal));

            }


            // Saving both codes lets the board be restored exactly after the reply scan, including
            // any piece captured on the target square.
            cFrom = sSquares[iFrom][jFrom][kFrom];
            cTo = sSquares[iTo][jTo][kTo];

            // The caller's array is changed in place for the nested scan. It must be put back
            // before the next candidate, whose coordinates and values were generated from the
            // original position.
            sSquares[iTo][jTo][kTo] = sSquares[iFrom][jFrom][kFrom];
            sSquares[iFrom][jFrom][kFrom] = 0;

            // Generates every reply of the other side into bMoves and recomputes both material
            // totals for the position after the candidate.
            intSearch(sSquares, !bWhitesTurn);

            // Applies the same +1 and absolute value as wTemp and rTemp, so the before and after
            // figures are on the same footing.
            wTotal = wTotal + 1;
            rTotal = Math.abs(rTotal) + 1;

            // Compares whole-number quotients of the mover's material over the other side's
            // material, before and after the candidate. With int division, 21/16 and 21/11 are
            // both 1, so small material changes often leave the value untouched. A smaller
            // quotient after the move adds 20. The non-short-circuit & and | evaluate all four
            // divisions, which cannot divide by zero because every divisor is at least 1.
            if ((bWhitesTurn & ((wTemp / rTemp) > (wTotal / rTotal))) | (!bWhitesTurn & ((rTemp / wTemp) > (rTotal / wTotal))))
            {
                iVal = iVal + 20;
                aMoves.set(i + 1, Integer.toString(iVal));
            }
            // A larger quotient after the move subtracts 20; equal quotients change nothing.
            if ((bWhitesTurn & ((wTemp / rTemp) < (wTotal / rTotal))) | (!bWhitesTurn & ((rTemp / wTemp) < (rTotal / wTotal))))
            {
                iVal = iVal - 20;
                aMoves.set(i + 1, Integer.toString(iVal));
            }

            // Keeps the largest reply value, which is the biggest capture the other side could
            // answer with. Because it starts at 0, a position with no replies, or with only
            // non-capturing replies, subtracts nothing.
            for (int j = 0; j < bMoves.size(); j = j + 2)
            {
                int iReplyVal = Integer.parseInt((String) (bMoves.get(j + 1)));
                if (iReplyVal > iMaxReply)
                {
                    iMaxReply = iReplyVal;
                }
            }

            // The final score is the candidate's value minus the best reply. For example,
            // capturing a knight for 400 and closing in by 2 gives 402; if that allows a rook
            // capture worth 500, the score is −98.
            aMoves.set(i + 1, "" + (iVal - iMaxReply));

            // Replies must be cleared before the next candidate because the next nested scan
            // appends to the same list.
            bMoves.clear();

            // Both squares get back their saved codes, leaving the caller's board as it was before
            // this candidate.
            sSquares[iFrom][jFrom][kFrom] = cFrom;
            sSquares[iTo][jTo][kTo] = cTo;

            // A candidate with an equal score joins the tie list. A strictly higher score first
            // empties the list and becomes the new best.
            if ((iVal - iMaxReply) >= iMostVal)
            {
                if ((iVal - iMaxReply) > iMostVal)
                {
                    CoolMoves.clear();
                    iMostVal = (iVal - iMaxReply);
                }
                CoolMoves.add((String) (aMoves.get(i)) + "" + (iVal - iMaxReply));

            }

            // iMoves includes the reply moves as well, so the label climbs with each candidate
            // examined.
            lMoves.setText("Examined " + iMoves + " Possible Moves.");

        }

        // Ties are broken uniformly: Math.random() lies in [0, 1), and multiplying by the size and
        // truncating gives an index from 0 to size − 1.
        if (CoolMoves.size() > 1)
        {
            Returner = (String) CoolMoves.get((int) (Math.random() * CoolMoves.size()));
        }

        // A single best move is returned directly. With no candidates, Returner stays empty.
        if (CoolMoves.size() == 1)
        {
            Returner = (String) CoolMoves.get(0);
        }

        CoolMoves.clear();

        // Prints the best score to standard output; with no candidates this is −1000000.
        System.out.println(iMostVal);

        System.gc();
        return Returner;

    }

    /**
     * Handles one cell. It adds the cell's code to the material sums, records the square of the
     * king of the side not moving, and generates moves only when the piece belongs to the side to
     * move. The tally and the king check come before the side filter, so the totals always cover
     * the whole board.
     */
    private static void checkPos(short[][][] sSquares, boolean bWhitesTurn, short iStart, short jStart, short kStart)
    {

        short iPiece = sSquares[iStart][jStart][kStart];

        // Empty cells hold 0 and contribute nothing.
        if (iPiece == 0)
        {
            return;
        }

        if (iPiece > 0)
        {
            wTotal = wTotal + iPiece;
        }

        if (iPiece < 0)
        {
            rTotal = rTotal + iPiece;
        }

        // Looks for the king of the side not moving, which is −100 when bWhitesTurn is true and
        // +100 otherwise.
        if ((bWhitesTurn && iPiece == -wKing) || !bWhitesTurn && iPiece == wKing)
        {
            xOpp = iStart;
            yOpp = jStart;
            zOpp = kStart;
        }

        // Pieces of the other side stop here, after being counted.
        if (bWhitesTurn && iPiece < 0)
        {
            return;
        }

        if (!bWhitesTurn && iPiece > 0)
        {
            return;
        }

        // Dispatches on magnitude so that both signs share one generator. A code that matches none
        // of the six values generates no moves.
        switch (Math.abs(iPiece))
        {

            case wPawn:
                pawnMoves(sSquares, bWhitesTurn, iStart, jStart, kStart);
                break;
            case wRook:
                rookMoves(sSquares, bWhitesTurn, iStart, jStart, kStart);
                break;
            case wKnight:
                knightMoves(sSquares, bWhitesTurn, iStart, jStart, kStart);
                break;
            case wBishop:
                bishopMoves(sSquares, bWhitesTurn, iStart, jStart, kStart);
                break;
            // Queen moves are the union of the rook's straight slides and the bishop's planar
            // diagonals.
            case wQueen:
                rookMoves(sSquares, bWhitesTurn, iStart, jStart, kStart);
                bishopMoves(sSquares, bWhitesTurn, iStart, jStart, kStart);
                break;
            case wKing:
                kingMoves(sSquares, bWhitesTurn, iStart, jStart, kStart);
                break;

        }

    }

    /**
     * Slides from the start cell along the six axis directions: −i, +i, −j, +j, −k and +k. In each
     * direction, an empty square is recorded with value 0 and the slide continues. The first
     * opposing piece is recorded as a capture and ends the slide, and an own piece ends it without
     * a move. Each loop holds tests for both signs, but only the block matching bWhitesTurn runs.
     */
    private static void rookMoves(short[][][] sSquares, boolean bWhitesTurn, short iStart, short jStart, short kStart)
    {

        // Offset of the first square examined, so the start cell itself is never a target.
        int iAdd = 1;

        for (short i = (short) (iStart - iAdd); i > -1; i--)
        {

            if (bWhitesTurn)
            {
                // For the positive side, a target of 0 or below is empty or capturable, and a
                // positive code blocks.
                if (sSquares[i][jStart][kStart] <= 0)
                {

                    addMove(iStart, jStart, kStart, i, jStart, kStart, Math.abs(sSquares[i][jStart][kStart]));

                    // A non-zero target here is an opposing piece, so this capture is the last
                    // square in that direction.
                    if (sSquares[i][jStart][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                // For the negative side the test flips: 0 or above is open, and a negative code
                // blocks.
                if (sSquares[i][jStart][kStart] >= 0)
                {

                    addMove(iStart, jStart, kStart, i, jStart, kStart, Math.abs(sSquares[i][jStart][kStart]));

                    if (sSquares[i][jStart][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

        }

        // The +i direction, stopping after index 7.
        for (short i = (short) (iStart + iAdd); i < 8; i++)
        {

            if (bWhitesTurn)
            {
                if (sSquares[i][jStart][kStart] <= 0)
                {
                    addMove(iStart, jStart, kStart, i, jStart, kStart, Math.abs(sSquares[i][jStart][kStart]));

                    if (sSquares[i][jStart][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[i][jStart][kStart] >= 0)
                {

                    addMove(iStart, jStart, kStart, i, jStart, kStart, Math.abs(sSquares[i][jStart][kStart]));

                    if (sSquares[i][jStart][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

        }

        // The j directions follow, with the same rules and with i and k held fixed.
        for (short j = (short) (jStart - iAdd); j > -1; j--)
        {

            if (bWhitesTurn)
            {
                if (sSquares[iStart][j][kStart] <= 0)
                {
                    addMove(iStart, jStart, kStart, iStart, j, kStart, Math.abs(sSquares[iStart][j][kStart]));

                    if (sSquares[iStart][j][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[iStart][j][kStart] >= 0)
                {
                    addMove(iStart, jStart, kStart, iStart, j, kStart, Math.abs(sSquares[iStart][j][kStart]));

                    if (sSquares[iStart][j][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

        }

        for (short j = (short) (jStart + iAdd); j < 8; j++)
        {

            if (bWhitesTurn)
            {
                if (sSquares[iStart][j][kStart] <= 0)
                {

                    addMove(iStart, jStart, kStart, iStart, j, kStart, Math.abs(sSquares[iStart][j][kStart]));

                    if (sSquares[iStart][j][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[iStart][j][kStart] >= 0)
                {

                    addMove(iStart, jStart, kStart, iStart, j, kStart, Math.abs(sSquares[iStart][j][kStart]));

                    if (sSquares[iStart][j][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

        }

        // The k directions, with the same rules and with i and j held fixed.
        for (short k = (short) (kStart - iAdd); k > -1; k--)
        {

            if (bWhitesTurn)
            {
                if (sSquares[iStart][jStart][k] <= 0)
                {
                    addMove(iStart, jStart, kStart, iStart, jStart, k, Math.abs(sSquares[iStart][jStart][k]));

                    if (sSquares[iStart][jStart][k] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[iStart][jStart][k] >= 0)
                {
                    addMove(iStart, jStart, kStart, iStart, jStart, k, Math.abs(sSquares[iStart][jStart][k]));

                    if (sSquares[iStart][jStart][k] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

        }

        for (short k = (short) (kStart + iAdd); k < 8; k++)
        {

            if (bWhitesTurn)
            {
                if (sSquares[iStart][jStart][k] <= 0)
                {
                    addMove(iStart, jStart, kStart, iStart, jStart, k, Math.abs(sSquares[iStart][jStart][k]));

                    if (sSquares[iStart][jStart][k] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[iStart][jStart][k] >= 0)
                {

                    addMove(iStart, jStart, kStart, iStart, jStart, k, Math.abs(sSquares[iStart][jStart][k]));

                    if (sSquares[iStart][jStart][k] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

        }

    }

    /**
     * Generates single steps within the king's own i layer: the four j and k neighbours and the
     * four j-k diagonals, so eight at most. The i coordinate never changes, so a king never steps
     * between layers. Each step is first checked against the board edge, then accepted when the
     * target is empty or holds a piece of the other side.
     */
    private static void kingMoves(short[][][] sSquares, boolean bWhitesTurn, short iStart, short jStart, short kStart)
    {

        int iAdd = 1;

        if (jStart > 0)
        {
            // For the positive side, "< 1" admits 0 and negative codes. For the negative side, ">=
            // 0" admits 0 and positive codes.
            if (bWhitesTurn && sSquares[iStart][(short) (jStart - iAdd)][kStart] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - iAdd), kStart, Math.abs(sSquares[iStart][(short) (jStart - iAdd)][kStart]));
            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart - iAdd)][kStart] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - iAdd), kStart, Math.abs(sSquares[iStart][(short) (jStart - iAdd)][kStart]));
            }

        }

        if (jStart < 7)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart + iAdd)][kStart] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + iAdd), kStart, Math.abs(sSquares[iStart][(short) (jStart + iAdd)][kStart]));
            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart + iAdd)][kStart] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + iAdd), kStart, Math.abs(sSquares[iStart][(short) (jStart + iAdd)][kStart]));
            }

        }

        if (kStart > 0)
        {
            if (bWhitesTurn && sSquares[iStart][jStart][(short) (kStart - iAdd)] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, jStart, (short) (kStart - iAdd), Math.abs(sSquares[iStart][jStart][(short) (kStart - iAdd)]));
            }

            if (!bWhitesTurn && sSquares[iStart][jStart][(short) (kStart - iAdd)] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, jStart, (short) (kStart - iAdd), Math.abs(sSquares[iStart][jStart][(short) (kStart - iAdd)]));
            }

        }

        if (kStart < 7)
        {
            if (bWhitesTurn && sSquares[iStart][jStart][(short) (kStart + iAdd)] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, jStart, (short) (kStart + iAdd), Math.abs(sSquares[iStart][jStart][(short) (kStart + iAdd)]));
            }

            if (!bWhitesTurn && sSquares[iStart][jStart][(short) (kStart + iAdd)] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, jStart, (short) (kStart + iAdd), Math.abs(sSquares[iStart][jStart][(short) (kStart + iAdd)]));
            }

        }
        // A diagonal needs both changed coordinates in range; for example, from j = 0 no −j
        // diagonal is tried.
        if (kStart > 0 && jStart > 0)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart - iAdd)][(short) (kStart - iAdd)] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - iAdd), (short) (kStart - iAdd), Math.abs(sSquares[iStart][(short) (jStart - iAdd)][(short) (kStart - iAdd)]));

            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart - iAdd)][(short) (kStart - iAdd)] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - iAdd), (short) (kStart - iAdd), Math.abs(sSquares[iStart][(short) (jStart - iAdd)][(short) (kStart - iAdd)]));
            }

        }

        if (kStart < 7 && jStart < 7)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart + iAdd)][(short) (kStart + iAdd)] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + iAdd), (short) (kStart + iAdd), Math.abs(sSquares[iStart][(short) (jStart + iAdd)][(short) (kStart + iAdd)]));

            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart + iAdd)][(short) (kStart + iAdd)] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + iAdd), (short) (kStart + iAdd), Math.abs(sSquares[iStart][(short) (jStart + iAdd)][(short) (kStart + iAdd)]));
            }

        }
        if (kStart > 0 && jStart < 7)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart + iAdd)][(short) (kStart - iAdd)] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + iAdd), (short) (kStart - iAdd), Math.abs(sSquares[iStart][(short) (jStart + iAdd)][(short) (kStart - iAdd)]));

            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart + iAdd)][(short) (kStart - iAdd)] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + iAdd), (short) (kStart - iAdd), Math.abs(sSquares[iStart][(short) (jStart + iAdd)][(short) (kStart - iAdd)]));
            }

        }
        if (kStart < 7 && jStart > 0)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart - iAdd)][(short) (kStart + iAdd)] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - iAdd), (short) (kStart + iAdd), Math.abs(sSquares[iStart][(short) (jStart - iAdd)][(short) (kStart + iAdd)]));

            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart - iAdd)][(short) (kStart + iAdd)] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - iAdd), (short) (kStart + iAdd), Math.abs(sSquares[iStart][(short) (jStart - iAdd)][(short) (kStart + iAdd)]));
            }

        }

    }

    /**
     * Generates diagonal slides in the i-j, i-k and j-k planes, four directions each. It uses the
     * same stop rules as rookMoves, and each direction runs up to the edge of the board.
     */
    private static void bishopMoves(short[][][] sSquares, boolean bWhitesTurn, short iStart, short jStart, short kStart)
    {
        short X = 0;
        short Y = 0;

        // i counts steps outward from 1 to 7. The check below stops the direction before any index
        // leaves the range 0–7.
        for (short i = 1; i < 8; i++)
        {

            X = (short) (iStart + i);
            Y = (short) (jStart + i);

            if (X > 7 || Y > 7)
            {
                break;
            }

            if (bWhitesTurn)
            {
                if (sSquares[X][Y][kStart] <= 0)
                {
                    addMove(iStart, jStart, kStart, X, Y, kStart, Math.abs(sSquares[X][Y][kStart]));

                    if (sSquares[X][Y][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[X][Y][kStart] >= 0)
                {
                    addMove(iStart, jStart, kStart, X, Y, kStart, Math.abs(sSquares[X][Y][kStart]));

                    if (sSquares[X][Y][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

        }

        // The −i, −j direction. These first four loops keep k fixed.
        for (short i = 1; i < 8; i++)
        {

            X = (short) (iStart - i);
            Y = (short) (jStart - i);

            if (X < 0 || Y < 0)
            {
                break;
            }

            if (bWhitesTurn)
            {
                if (sSquares[X][Y][kStart] <= 0)
                {
                    addMove(iStart, jStart, kStart, X, Y, kStart, Math.abs(sSquares[X][Y][kStart]));

                    if (sSquares[X][Y][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[X][Y][kStart] >= 0)
                {
                    addMove(iStart, jStart, kStart, X, Y, kStart, Math.abs(sSquares[X][Y][kStart]));

                    if (sSquares[X][Y][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }
        }

        for (short i = 1; i < 8; i++)
        {

            X = (short) (iStart - i);
            Y = (short) (jStart + i);

            if (X < 0 || Y > 7)
            {
                break;
            }

            if (bWhitesTurn)
            {
                if (sSquares[X][Y][kStart] <= 0)
                {
                    addMove(iStart, jStart, kStart, X, Y, kStart, Math.abs(sSquares[X][Y][kStart]));

                    if (sSquares[X][Y][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[X][Y][kStart] >= 0)
                {
                    addMove(iStart, jStart, kStart, X, Y, kStart, Math.abs(sSquares[X][Y][kStart]));

                    if (sSquares[X][Y][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }

            }

        }

        for (short i = 1; i < 8; i++)
        {

            X = (short) (iStart + i);
            Y = (short) (jStart - i);

            if (X > 7 || Y < 0)
            {
                break;
            }

            if (bWhitesTurn)
            {
                if (sSquares[X][Y][kStart] <= 0)
                {
                    addMove(iStart, jStart, kStart, X, Y, kStart, Math.abs(sSquares[X][Y][kStart]));

                    if (sSquares[X][Y][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[X][Y][kStart] >= 0)
                {
                    addMove(iStart, jStart, kStart, X, Y, kStart, Math.abs(sSquares[X][Y][kStart]));

                    if (sSquares[X][Y][kStart] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }
        }

        // The i-k plane starts here, with j fixed. Z is declared inside each iteration because
        // only the i-k and j-k loops use it.
        for (short i = 1; i < 8; i++)
        {

            X = (short) (iStart + i);
            short Z = (short) (kStart + i);

            if (X > 7 || Z > 7)
            {
                break;
            }

            if (bWhitesTurn)
            {
                if (sSquares[X][jStart][Z] <= 0)
                {
                    addMove(iStart, jStart, kStart, X, jStart, Z, Math.abs(sSquares[X][jStart][Z]));

                    if (sSquares[X][jStart][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[X][jStart][Z] >= 0)
                {
                    addMove(iStart, jStart, kStart, X, jStart, Z, Math.abs(sSquares[X][jStart][Z]));

                    if (sSquares[X][jStart][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }

            }

        }

        for (short i = 1; i < 8; i++)
        {

            X = (short) (iStart - i);
            short Z = (short) (kStart - i);

            if (X < 0 || Z < 0)
            {
                break;
            }

            if (bWhitesTurn)
            {
                if (sSquares[X][jStart][Z] <= 0)
                {
                    addMove(iStart, jStart, kStart, X, jStart, Z, Math.abs(sSquares[X][jStart][Z]));

                    if (sSquares[X][jStart][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[X][jStart][Z] >= 0)
                {
                    addMove(iStart, jStart, kStart, X, jStart, Z, Math.abs(sSquares[X][jStart][Z]));

                    if (sSquares[X][jStart][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

        }

        for (short i = 1; i < 8; i++)
        {

            X = (short) (iStart - i);
            short Z = (short) (kStart + i);

            if (X < 0 || Z > 7)
            {
                break;
            }

            if (bWhitesTurn)
            {
                if (sSquares[X][jStart][Z] <= 0)
                {
                    addMove(iStart, jStart, kStart, X, jStart, Z, Math.abs(sSquares[X][jStart][Z]));

                    if (sSquares[X][jStart][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[X][jStart][Z] >= 0)
                {
                    addMove(iStart, jStart, kStart, X, jStart, Z, Math.abs(sSquares[X][jStart][Z]));

                    if (sSquares[X][jStart][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

        }

        for (short i = 1; i < 8; i++)
        {

            X = (short) (iStart + i);
            short Z = (short) (kStart - i);

            if (X > 7 || Z < 0)
            {
                break;
            }

            if (bWhitesTurn)
            {
                if (sSquares[X][jStart][Z] <= 0)
                {
                    addMove(iStart, jStart, kStart, X, jStart, Z, Math.abs(sSquares[X][jStart][Z]));

                    if (sSquares[X][jStart][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[X][jStart][Z] >= 0)
                {
                    addMove(iStart, jStart, kStart, X, jStart, Z, Math.abs(sSquares[X][jStart][Z]));

                    if (sSquares[X][jStart][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

        }

        // The j-k plane, with i fixed. The last four loops use Y and Z.
        for (short i = 1; i < 8; i++)
        {

            Y = (short) (jStart + i);
            short Z = (short) (kStart + i);

            if (Y > 7 || Z > 7)
            {
                break;
            }

            if (bWhitesTurn)
            {
                if (sSquares[iStart][Y][Z] <= 0)
                {
                    addMove(iStart, jStart, kStart, iStart, Y, Z, Math.abs(sSquares[iStart][Y][Z]));

                    if (sSquares[iStart][Y][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[iStart][Y][Z] >= 0)
                {
                    addMove(iStart, jStart, kStart, iStart, Y, Z, Math.abs(sSquares[iStart][Y][Z]));

                    if (sSquares[iStart][Y][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }

            }

        }

        for (short i = 1; i < 8; i++)
        {

            Y = (short) (jStart - i);
            short Z = (short) (kStart - i);

            if (Y < 0 || Z < 0)
            {
                break;
            }

            if (bWhitesTurn)
            {
                if (sSquares[iStart][Y][Z] <= 0)
                {
                    addMove(iStart, jStart, kStart, iStart, Y, Z, Math.abs(sSquares[iStart][Y][Z]));

                    if (sSquares[iStart][Y][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[iStart][Y][Z] >= 0)
                {
                    addMove(iStart, jStart, kStart, iStart, Y, Z, Math.abs(sSquares[iStart][Y][Z]));

                    if (sSquares[iStart][Y][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

        }

        for (short i = 1; i < 8; i++)
        {

            Y = (short) (jStart - i);
            short Z = (short) (kStart + i);

            if (Y < 0 || Z > 7)
            {
                break;
            }

            if (bWhitesTurn)
            {
                if (sSquares[iStart][Y][Z] <= 0)
                {
                    addMove(iStart, jStart, kStart, iStart, Y, Z, Math.abs(sSquares[iStart][Y][Z]));

                    if (sSquares[iStart][Y][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[iStart][Y][Z] >= 0)
                {
                    addMove(iStart, jStart, kStart, iStart, Y, Z, Math.abs(sSquares[iStart][Y][Z]));

                    if (sSquares[iStart][Y][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

        }

        for (short i = 1; i < 8; i++)
        {

            Y = (short) (jStart + i);
            short Z = (short) (kStart - i);

            if (Y > 7 || Z < 0)
            {
                break;
            }

            if (bWhitesTurn)
            {
                if (sSquares[iStart][Y][Z] <= 0)
                {
                    addMove(iStart, jStart, kStart, iStart, Y, Z, Math.abs(sSquares[iStart][Y][Z]));

                    if (sSquares[iStart][Y][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

            if (!bWhitesTurn)
            {
                if (sSquares[iStart][Y][Z] >= 0)
                {
                    addMove(iStart, jStart, kStart, iStart, Y, Z, Math.abs(sSquares[iStart][Y][Z]));

                    if (sSquares[iStart][Y][Z] != 0)
                    {
                        break;
                    }

                } else
                {
                    break;
                }
            }

        }

    }

    /**
     * Generates 2-and-1 jumps in the i-j, j-k and i-k planes, eight per plane. A target can be
     * empty or hold an opposing piece. Each jump is recorded only when its target square lies on
     * the board, index 0 to 7 on every axis.
     */
    private static void knightMoves(short[][][] sSquares, boolean bWhitesTurn, short iStart, short jStart, short kStart)
    {

        // A test such as iStart − 1 > −1 means the target index is at least 0. Each jump tests
        // only the two coordinates it changes, since the third stays where it is. The i-j plane
        // jumps come first, keeping k fixed.
        if (iStart - 1 > -1 && jStart - 2 > -1)
        {
            // Uses the same target test as kingMoves, below 1 for the positive side and 0 or above
            // for the negative side, so own pieces are skipped.
            if (bWhitesTurn && sSquares[(short) (iStart - 1)][(short) (jStart - 2)][kStart] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), (short) (jStart - 2), kStart, Math.abs(sSquares[(short) (iStart - 1)][(short) (jStart - 2)][kStart]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart - 1)][(short) (jStart - 2)][kStart] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), (short) (jStart - 2), kStart, Math.abs(sSquares[(short) (iStart - 1)][(short) (jStart - 2)][kStart]));
            }

        }

        if (iStart - 2 > -1 && jStart - 1 > -1)
        {
            if (bWhitesTurn && sSquares[(short) (iStart - 2)][(short) (jStart - 1)][kStart] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 2), (short) (jStart - 1), kStart, Math.abs(sSquares[(short) (iStart - 2)][(short) (jStart - 1)][kStart]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart - 2)][(short) (jStart - 1)][kStart] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 2), (short) (jStart - 1), kStart, Math.abs(sSquares[(short) (iStart - 2)][(short) (jStart - 1)][kStart]));
            }

        }

        if (iStart + 1 < 8 && jStart + 2 < 8)
        {
            if (bWhitesTurn && sSquares[(short) (iStart + 1)][(short) (jStart + 2)][kStart] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), (short) (jStart + 2), kStart, Math.abs(sSquares[(short) (iStart + 1)][(short) (jStart + 2)][kStart]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart + 1)][(short) (jStart + 2)][kStart] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), (short) (jStart + 2), kStart, Math.abs(sSquares[(short) (iStart + 1)][(short) (jStart + 2)][kStart]));
            }

        }

        if (iStart + 2 < 8 && jStart + 1 < 8)
        {
            if (bWhitesTurn && sSquares[(short) (iStart + 2)][(short) (jStart + 1)][kStart] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 2), (short) (jStart + 1), kStart, Math.abs(sSquares[(short) (iStart + 2)][(short) (jStart + 1)][kStart]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart + 2)][(short) (jStart + 1)][kStart] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 2), (short) (jStart + 1), kStart, Math.abs(sSquares[(short) (iStart + 2)][(short) (jStart + 1)][kStart]));
            }

        }

        if (iStart - 1 > -1 && jStart + 2 < 8)
        {
            if (bWhitesTurn && sSquares[(short) (iStart - 1)][(short) (jStart + 2)][kStart] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), (short) (jStart + 2), kStart, Math.abs(sSquares[(short) (iStart - 1)][(short) (jStart + 2)][kStart]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart - 1)][(short) (jStart + 2)][kStart] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), (short) (jStart + 2), kStart, Math.abs(sSquares[(short) (iStart - 1)][(short) (jStart + 2)][kStart]));
            }

        }

        if (iStart - 2 > -1 && jStart + 1 < 8)
        {
            if (bWhitesTurn && sSquares[(short) (iStart - 2)][(short) (jStart + 1)][kStart] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 2), (short) (jStart + 1), kStart, Math.abs(sSquares[(short) (iStart - 2)][(short) (jStart + 1)][kStart]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart - 2)][(short) (jStart + 1)][kStart] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 2), (short) (jStart + 1), kStart, Math.abs(sSquares[(short) (iStart - 2)][(short) (jStart + 1)][kStart]));
            }

        }

        if (iStart + 1 < 8 && jStart - 2 > -1)
        {
            if (bWhitesTurn && sSquares[(short) (iStart + 1)][(short) (jStart - 2)][kStart] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), (short) (jStart - 2), kStart, Math.abs(sSquares[(short) (iStart + 1)][(short) (jStart - 2)][kStart]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart + 1)][(short) (jStart - 2)][kStart] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), (short) (jStart - 2), kStart, Math.abs(sSquares[(short) (iStart + 1)][(short) (jStart - 2)][kStart]));
            }

        }

        if (iStart + 2 < 8 && jStart - 1 > -1)
        {
            if (bWhitesTurn && sSquares[(short) (iStart + 2)][(short) (jStart - 1)][kStart] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 2), (short) (jStart - 1), kStart, Math.abs(sSquares[(short) (iStart + 2)][(short) (jStart - 1)][kStart]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart + 2)][(short) (jStart - 1)][kStart] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 2), (short) (jStart - 1), kStart, Math.abs(sSquares[(short) (iStart + 2)][(short) (jStart - 1)][kStart]));
            }

        }

        // The j-k plane, keeping i fixed.
        if (jStart - 1 > -1 && kStart - 2 > -1)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart - 1)][(short) (kStart - 2)] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - 1), (short) (kStart - 2), Math.abs(sSquares[iStart][(short) (jStart - 1)][(short) (kStart - 2)]));

            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart - 1)][(short) (kStart - 2)] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - 1), (short) (kStart - 2), Math.abs(sSquares[iStart][(short) (jStart - 1)][(short) (kStart - 2)]));
            }

        }

        if (jStart - 2 > -1 && kStart - 1 > -1)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart - 2)][(short) (kStart - 1)] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - 2), (short) (kStart - 1), Math.abs(sSquares[iStart][(short) (jStart - 2)][(short) (kStart - 1)]));

            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart - 2)][(short) (kStart - 1)] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - 2), (short) (kStart - 1), Math.abs(sSquares[iStart][(short) (jStart - 2)][(short) (kStart - 1)]));
            }

        }

        if (jStart + 1 < 8 && kStart + 2 < 8)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart + 1)][(short) (kStart + 2)] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + 1), (short) (kStart + 2), Math.abs(sSquares[iStart][(short) (jStart + 1)][(short) (kStart + 2)]));

            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart + 1)][(short) (kStart + 2)] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + 1), (short) (kStart + 2), Math.abs(sSquares[iStart][(short) (jStart + 1)][(short) (kStart + 2)]));
            }

        }

        if (jStart + 2 < 8 && kStart + 1 < 8)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart + 2)][(short) (kStart + 1)] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + 2), (short) (kStart + 1), Math.abs(sSquares[iStart][(short) (jStart + 2)][(short) (kStart + 1)]));

            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart + 2)][(short) (kStart + 1)] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + 2), (short) (kStart + 1), Math.abs(sSquares[iStart][(short) (jStart + 2)][(short) (kStart + 1)]));
            }

        }

        if (jStart - 1 > -1 && kStart + 2 < 8)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart - 1)][(short) (kStart + 2)] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - 1), (short) (kStart + 2), Math.abs(sSquares[iStart][(short) (jStart - 1)][(short) (kStart + 2)]));

            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart - 1)][(short) (kStart + 2)] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - 1), (short) (kStart + 2), Math.abs(sSquares[iStart][(short) (jStart - 1)][(short) (kStart + 2)]));
            }

        }

        if (jStart - 2 > -1 && kStart + 1 < 8)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart - 2)][(short) (kStart + 1)] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - 2), (short) (kStart + 1), Math.abs(sSquares[iStart][(short) (jStart - 2)][(short) (kStart + 1)]));

            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart - 2)][(short) (kStart + 1)] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - 2), (short) (kStart + 1), Math.abs(sSquares[iStart][(short) (jStart - 2)][(short) (kStart + 1)]));
            }

        }

        if (jStart + 1 < 8 && kStart - 2 > -1)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart + 1)][(short) (kStart - 2)] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + 1), (short) (kStart - 2), Math.abs(sSquares[iStart][(short) (jStart + 1)][(short) (kStart - 2)]));

            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart + 1)][(short) (kStart - 2)] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + 1), (short) (kStart - 2), Math.abs(sSquares[iStart][(short) (jStart + 1)][(short) (kStart - 2)]));
            }

        }

        if (jStart + 2 < 8 && kStart - 1 > -1)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart + 2)][(short) (kStart - 1)] < 1)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + 2), (short) (kStart - 1), Math.abs(sSquares[iStart][(short) (jStart + 2)][(short) (kStart - 1)]));

            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart + 2)][(short) (kStart - 1)] >= 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + 2), (short) (kStart - 1), Math.abs(sSquares[iStart][(short) (jStart + 2)][(short) (kStart - 1)]));
            }

        }

        // The i-k plane, keeping j fixed.
        if (iStart - 1 > -1 && kStart - 2 > -1)
        {
            if (bWhitesTurn && sSquares[(short) (iStart - 1)][jStart][(short) (kStart - 2)] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), jStart, (short) (kStart - 2), Math.abs(sSquares[(short) (iStart - 1)][jStart][(short) (kStart - 2)]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart - 1)][jStart][(short) (kStart - 2)] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), jStart, (short) (kStart - 2), Math.abs(sSquares[(short) (iStart - 1)][jStart][(short) (kStart - 2)]));
            }

        }

        if (iStart - 2 > -1 && kStart - 1 > -1)
        {
            if (bWhitesTurn && sSquares[(short) (iStart - 2)][jStart][(short) (kStart - 1)] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 2), jStart, (short) (kStart - 1), Math.abs(sSquares[(short) (iStart - 2)][jStart][(short) (kStart - 1)]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart - 2)][jStart][(short) (kStart - 1)] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 2), jStart, (short) (kStart - 1), Math.abs(sSquares[(short) (iStart - 2)][jStart][(short) (kStart - 1)]));
            }

        }

        if (iStart + 1 < 8 && kStart + 2 < 8)
        {
            if (bWhitesTurn && sSquares[(short) (iStart + 1)][jStart][(short) (kStart + 2)] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), jStart, (short) (kStart + 2), Math.abs(sSquares[(short) (iStart + 1)][jStart][(short) (kStart + 2)]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart + 1)][jStart][(short) (kStart + 2)] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), jStart, (short) (kStart + 2), Math.abs(sSquares[(short) (iStart + 1)][jStart][(short) (kStart + 2)]));
            }

        }

        if (iStart + 2 < 8 && kStart + 1 < 8)
        {
            if (bWhitesTurn && sSquares[(short) (iStart + 2)][jStart][(short) (kStart + 1)] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 2), jStart, (short) (kStart + 1), Math.abs(sSquares[(short) (iStart + 2)][jStart][(short) (kStart + 1)]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart + 2)][jStart][(short) (kStart + 1)] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 2), jStart, (short) (kStart + 1), Math.abs(sSquares[(short) (iStart + 2)][jStart][(short) (kStart + 1)]));
            }

        }

        if (iStart - 1 > -1 && kStart + 2 < 8)
        {
            if (bWhitesTurn && sSquares[(short) (iStart - 1)][jStart][(short) (kStart + 2)] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), jStart, (short) (kStart + 2), Math.abs(sSquares[(short) (iStart - 1)][jStart][(short) (kStart + 2)]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart - 1)][jStart][(short) (kStart + 2)] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), jStart, (short) (kStart + 2), Math.abs(sSquares[(short) (iStart - 1)][jStart][(short) (kStart + 2)]));
            }

        }

        if (iStart - 2 > -1 && kStart + 1 < 8)
        {
            if (bWhitesTurn && sSquares[(short) (iStart - 2)][jStart][(short) (kStart + 1)] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 2), jStart, (short) (kStart + 1), Math.abs(sSquares[(short) (iStart - 2)][jStart][(short) (kStart + 1)]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart - 2)][jStart][(short) (kStart + 1)] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 2), jStart, (short) (kStart + 1), Math.abs(sSquares[(short) (iStart - 2)][jStart][(short) (kStart + 1)]));
            }

        }

        if (iStart + 1 < 8 && kStart - 2 > -1)
        {
            if (bWhitesTurn && sSquares[(short) (iStart + 1)][jStart][(short) (kStart - 2)] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), jStart, (short) (kStart - 2), Math.abs(sSquares[(short) (iStart + 1)][jStart][(short) (kStart - 2)]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart + 1)][jStart][(short) (kStart - 2)] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), jStart, (short) (kStart - 2), Math.abs(sSquares[(short) (iStart + 1)][jStart][(short) (kStart - 2)]));
            }

        }

        if (iStart + 2 < 8 && kStart - 1 > -1)
        {
            if (bWhitesTurn && sSquares[(short) (iStart + 2)][jStart][(short) (kStart - 1)] < 1)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 2), jStart, (short) (kStart - 1), Math.abs(sSquares[(short) (iStart + 2)][jStart][(short) (kStart - 1)]));

            }

            if (!bWhitesTurn && sSquares[(short) (iStart + 2)][jStart][(short) (kStart - 1)] >= 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 2), jStart, (short) (kStart - 1), Math.abs(sSquares[(short) (iStart + 2)][jStart][(short) (kStart - 1)]));
            }

        }

    }

    /**
     * Gives a pawn one-square steps in all six axis directions, onto empty squares only, for
     * either side. Captures are handled separately on the twelve in-plane diagonal neighbours,
     * four each in the i-j, j-k and i-k planes, and only onto an opposing piece. No direction
     * depends on the side, so pawns of both signs move alike.
     */
    private static void pawnMoves(short[][][] sSquares, boolean bWhitesTurn, short iStart, short jStart, short kStart)
    {

        if (iStart > 0)
        {
            if (sSquares[(short) (iStart - 1)][jStart][kStart] == 0)
            {
                // The target is known to be 0 here, so the move is recorded with value 0.
                addMove(iStart, jStart, kStart, (short) (iStart - 1), jStart, kStart, Math.abs(sSquares[(short) (iStart - 1)][jStart][kStart]));
            }
        }

        if (iStart < 7)
        {
            if (sSquares[(short) (iStart + 1)][jStart][kStart] == 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), jStart, kStart, Math.abs(sSquares[(short) (iStart + 1)][jStart][kStart]));
            }

        }

        if (jStart > 0)
        {
            if (sSquares[iStart][(short) (jStart - 1)][kStart] == 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - 1), kStart, Math.abs(sSquares[iStart][(short) (jStart - 1)][kStart]));
            }

        }

        if (jStart < 7)
        {
            if (sSquares[iStart][(short) (jStart + 1)][kStart] == 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + 1), kStart, Math.abs(sSquares[iStart][(short) (jStart + 1)][kStart]));
            }

        }

        if (kStart > 0)
        {
            if (sSquares[iStart][jStart][(short) (kStart - 1)] == 0)
            {
                addMove(iStart, jStart, kStart, iStart, jStart, (short) (kStart - 1), Math.abs(sSquares[iStart][jStart][(short) (kStart - 1)]));
            }

        }

        if (kStart < 7)
        {
            if (sSquares[iStart][jStart][(short) (kStart + 1)] == 0)
            {
                addMove(iStart, jStart, kStart, iStart, jStart, (short) (kStart + 1), Math.abs(sSquares[iStart][jStart][(short) (kStart + 1)]));
            }

        }

        // A diagonal capture needs a strictly opposing code: below 0 for the positive side, above
        // 0 for the negative side. An empty diagonal square is not a move.
        if (iStart > 0 && jStart > 0)
        {
            if (bWhitesTurn && sSquares[(short) (iStart - 1)][(short) (jStart - 1)][kStart] < 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), (short) (jStart - 1), kStart, Math.abs(sSquares[(short) (iStart - 1)][(short) (jStart - 1)][kStart]));
            }

            if (!bWhitesTurn && sSquares[(short) (iStart - 1)][(short) (jStart - 1)][kStart] > 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), (short) (jStart - 1), kStart, Math.abs(sSquares[(short) (iStart - 1)][(short) (jStart - 1)][kStart]));
            }

        }

        if (iStart < 7 && jStart < 7)
        {
            if (bWhitesTurn && sSquares[(short) (iStart + 1)][(short) (jStart + 1)][kStart] < 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), (short) (jStart + 1), kStart, Math.abs(sSquares[(short) (iStart + 1)][(short) (jStart + 1)][kStart]));
            }

            if (!bWhitesTurn && sSquares[(short) (iStart + 1)][(short) (jStart + 1)][kStart] > 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), (short) (jStart + 1), kStart, Math.abs(sSquares[(short) (iStart + 1)][(short) (jStart + 1)][kStart]));
            }

        }

        if (iStart > 0 && jStart < 7)
        {
            if (bWhitesTurn && sSquares[(short) (iStart - 1)][(short) (jStart + 1)][kStart] < 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), (short) (jStart + 1), kStart, Math.abs(sSquares[(short) (iStart - 1)][(short) (jStart + 1)][kStart]));
            }

            if (!bWhitesTurn && sSquares[(short) (iStart - 1)][(short) (jStart + 1)][kStart] > 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), (short) (jStart + 1), kStart, Math.abs(sSquares[(short) (iStart - 1)][(short) (jStart + 1)][kStart]));
            }

        }

        if (iStart < 7 && jStart > 0)
        {
            if (bWhitesTurn && sSquares[(short) (iStart + 1)][(short) (jStart - 1)][kStart] < 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), (short) (jStart - 1), kStart, Math.abs(sSquares[(short) (iStart + 1)][(short) (jStart - 1)][kStart]));
            }

            if (!bWhitesTurn && sSquares[(short) (iStart + 1)][(short) (jStart - 1)][kStart] > 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), (short) (jStart - 1), kStart, Math.abs(sSquares[(short) (iStart + 1)][(short) (jStart - 1)][kStart]));
            }

        }

        if (kStart > 0 && jStart > 0)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart - 1)][(short) (kStart - 1)] < 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - 1), (short) (kStart - 1), Math.abs(sSquares[iStart][(short) (jStart - 1)][(short) (kStart - 1)]));
            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart - 1)][(short) (kStart - 1)] > 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - 1), (short) (kStart - 1), Math.abs(sSquares[iStart][(short) (jStart - 1)][(short) (kStart - 1)]));
            }

        }

        if (kStart < 7 && jStart < 7)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart + 1)][(short) (kStart + 1)] < 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + 1), (short) (kStart + 1), Math.abs(sSquares[iStart][(short) (jStart + 1)][(short) (kStart + 1)]));
            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart + 1)][(short) (kStart + 1)] > 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + 1), (short) (kStart + 1), Math.abs(sSquares[iStart][(short) (jStart + 1)][(short) (kStart + 1)]));
            }

        }

        if (kStart > 0 && jStart < 7)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart + 1)][(short) (kStart - 1)] < 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + 1), (short) (kStart - 1), Math.abs(sSquares[iStart][(short) (jStart + 1)][(short) (kStart - 1)]));
            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart + 1)][(short) (kStart - 1)] > 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart + 1), (short) (kStart - 1), Math.abs(sSquares[iStart][(short) (jStart + 1)][(short) (kStart - 1)]));
            }

        }

        if (kStart < 7 && jStart > 0)
        {
            if (bWhitesTurn && sSquares[iStart][(short) (jStart - 1)][(short) (kStart + 1)] < 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - 1), (short) (kStart + 1), Math.abs(sSquares[iStart][(short) (jStart - 1)][(short) (kStart + 1)]));
            }

            if (!bWhitesTurn && sSquares[iStart][(short) (jStart - 1)][(short) (kStart + 1)] > 0)
            {
                addMove(iStart, jStart, kStart, iStart, (short) (jStart - 1), (short) (kStart + 1), Math.abs(sSquares[iStart][(short) (jStart - 1)][(short) (kStart + 1)]));
            }

        }

        if (kStart > 0 && iStart > 0)
        {
            if (bWhitesTurn && sSquares[(short) (iStart - 1)][jStart][(short) (kStart - 1)] < 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), jStart, (short) (kStart - 1), Math.abs(sSquares[(short) (iStart - 1)][jStart][(short) (kStart - 1)]));
            }

            if (!bWhitesTurn && sSquares[(short) (iStart - 1)][jStart][(short) (kStart - 1)] > 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), jStart, (short) (kStart - 1), Math.abs(sSquares[(short) (iStart - 1)][jStart][(short) (kStart - 1)]));
            }

        }

        if (kStart < 7 && iStart < 7)
        {
            if (bWhitesTurn && sSquares[(short) (iStart + 1)][jStart][(short) (kStart + 1)] < 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), jStart, (short) (kStart + 1), Math.abs(sSquares[(short) (iStart + 1)][jStart][(short) (kStart + 1)]));
            }

            if (!bWhitesTurn && sSquares[(short) (iStart + 1)][jStart][(short) (kStart + 1)] > 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), jStart, (short) (kStart + 1), Math.abs(sSquares[(short) (iStart + 1)][jStart][(short) (kStart + 1)]));
            }

        }

        if (kStart > 0 && iStart < 7)
        {
            if (bWhitesTurn && sSquares[(short) (iStart + 1)][jStart][(short) (kStart - 1)] < 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), jStart, (short) (kStart - 1), Math.abs(sSquares[(short) (iStart + 1)][jStart][(short) (kStart - 1)]));
            }

            if (!bWhitesTurn && sSquares[(short) (iStart + 1)][jStart][(short) (kStart - 1)] > 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart + 1), jStart, (short) (kStart - 1), Math.abs(sSquares[(short) (iStart + 1)][jStart][(short) (kStart - 1)]));
            }

        }

        if (kStart < 7 && iStart > 0)
        {
            if (bWhitesTurn && sSquares[(short) (iStart - 1)][jStart][(short) (kStart + 1)] < 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), jStart, (short) (kStart + 1), Math.abs(sSquares[(short) (iStart - 1)][jStart][(short) (kStart + 1)]));
            }

            if (!bWhitesTurn && sSquares[(short) (iStart - 1)][jStart][(short) (kStart + 1)] > 0)
            {
                addMove(iStart, jStart, kStart, (short) (iStart - 1), jStart, (short) (kStart + 1), Math.abs(sSquares[(short) (iStart - 1)][jStart][(short) (kStart + 1)]));
            }

        }

    }

    /**
     * Appends two entries per move to the list chosen by aList: the six coordinates joined as
     * digits, then the value times 100 as text. For example, a move from (1,2,3) to (4,5,6) that
     * captures a bishop adds "123456" and then "300". Every reader steps through the lists by 2,
     * so this pair order must hold. iMoves counts additions to both lists.
     */
    private static void addMove(short iFrom, short jFrom, short kFrom, short iTo, short jTo, short kTo, int iAdd)
    {
        if (aList)
        {
            // Each coordinate is 0–7, so the string is always six characters long; secSearch
            // relies on this when it reads the string back with charAt.
            aMoves.add(iFrom + "" + jFrom + "" + kFrom + "" + iTo + "" + jTo + "" + kTo);
            // The value is stored as text, so every reader parses it with Integer.parseInt.
            aMoves.add("" + Math.abs((iAdd * 100)));
        } else
        {
            bMoves.add(iFrom + "" + jFrom + "" + kFrom + "" + iTo + "" + jTo + "" + kTo);
            bMoves.add("" + Math.abs((iAdd * 100)));
        }

        iMoves++;
    }
}
