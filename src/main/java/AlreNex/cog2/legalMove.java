package AlreNex.cog2;

//This class evaluates whether a move is legal

class legalMove
{
	
// constants to identify piece types
private static final short sEmpty    =0;
private static final short Rook      =5;
private static final short Knight    =4;
private static final short Bishop    =3;
private static final short King      =100;
private static final short Queen     =9;
private static final short Pawn      =1;	


//Determines if a move is legal by identifying what class of piece
//is being moved and calling the appropriate private method

boolean isLegalMove(short X, short Y, short tX, short tY, short Target, short Piece, short cBrd3d[][][], int Plane, short layer)	
{
	// Return value
	boolean Legit;

	//Target and piece values sharing the same sign make the move illegal
	boolean sameSign = false;

	// Target, the piece on the target square, and Piece, the moving piece, use a sign for the side.
	// Matching signs mean the move would take an own piece, so it is rejected. For example, Target 1
	// with Piece 5 is illegal.
	if((Target > 0) & (Piece > sEmpty)) sameSign = true;
	if((Target < 0) & (Piece < sEmpty)) sameSign = true;
	
	if(sameSign) {Legit = false;} else
	{

		//Determine magnitudes of moves to make use of this common information
		int incX = Math.abs(tX - X),incY = Math.abs(tY - Y);

		// The absolute value turns a signed piece code into its type. Any code not in the
		// constants, including sEmpty, falls to default and is illegal.
		switch(Math.abs(Piece))
		{
			case King:
				Legit = verifyKing(incX, incY, Plane);
				break;
			case Queen:
				Legit = verifyQueen(X, tX, Y, tY, Plane, layer, cBrd3d,incX,incY);
				break;
			case Pawn:
				Legit = verifyPawn(Target, Piece, incX,  incY);
				break; 
			case Bishop:
				Legit = verifyBishop(X, tX, Y, tY, Plane, layer, cBrd3d,incX,incY);
				break;
			case Knight:
				Legit = verifyKnight(incX,incY);
				break;
			case Rook:
				Legit = verifyRook( X,  tX,  Y,  tY, Plane,  layer,  cBrd3d);
				break;
			default:
				Legit = false;
		}
	}
	return Legit;
}

/**
 * Only squares strictly between the start and the target are scanned. The target square itself is
 * never checked for occupancy here.
 */
private boolean verifyRook(short X, short tX, short Y, short tY, int Plane, short layer, short cBrd3d[][][])	
{
	//Rook does not move diagonally.
	boolean validMvmt = true;
	if (((X != tX)) & ((Y != tY))) 
	{
		validMvmt = false;
	}
	// Is there a collision

	if((tX > X) & validMvmt)
	{
		// Movement along x axis
		for (int i = X+1; i < tX; i++) //Rook approaching from left to right
		{
			// Plane picks which axes of cBrd3d the 2D move lies in. Plane 1 indexes [layer][y][x],
			// plane 2 [y][layer][x], plane 3 [x][y][layer]. Any other Plane value finds no
			// blocker.
			if((Plane == 1) & (cBrd3d[layer][Y][i]!=sEmpty)) {validMvmt = false;}
			if((Plane == 2) & (cBrd3d[Y][layer][i]!=sEmpty)) {validMvmt = false;}
			if((Plane == 3) & (cBrd3d[i][Y][layer]!=sEmpty)) {validMvmt = false;}
		}
	}
	if((tX < X) & validMvmt)
	{
		// Movement along x axis
		for (int i = tX+1; i < X; i++) // Rook coming back from right to left
		{
			if((Plane == 1) & (cBrd3d[layer][Y][i]!=sEmpty)) {validMvmt = false;}
			if((Plane == 2) & (cBrd3d[Y][layer][i]!=sEmpty)) {validMvmt = false;}
			if((Plane == 3) & (cBrd3d[i][Y][layer]!=sEmpty)) {validMvmt = false;}
		}
	}
	if((tY > Y) & validMvmt)
	{// Movement along y axis
		for (int i = Y+1; i < tY; i++) //Rook approaching from bottom to top
		{
			if((Plane == 1) & (cBrd3d[layer][i][X]!=sEmpty)) {validMvmt = false;}
			if((Plane == 2) & (cBrd3d[i][layer][X]!=sEmpty)) {validMvmt = false;}
			if((Plane == 3) & (cBrd3d[X][i][layer]!=sEmpty)) {validMvmt = false;}
		}
	}
	if((tY < Y) & validMvmt)
	{
		// Movement along y axis
		for (int i = tY+1; i < Y; i++) //Rook coming back from top to bottom
		{
			if((Plane == 1) & (cBrd3d[layer][i][X]!=sEmpty)) {validMvmt = false;}
			if((Plane == 2) & (cBrd3d[i][layer][X]!=sEmpty)) {validMvmt = false;}
			if((Plane == 3) & (cBrd3d[X][i][layer]!=sEmpty)) {validMvmt = false;}
		}
	}

	return validMvmt;
}

private boolean verifyBishop(short X, short tX, short Y, short tY, int Plane, short layer, short cBrd3d[][][],int incX,int incY)	
{
	//Bishop moves diagonally.
	boolean validMvmt = true;
	if (incX != incY) validMvmt = false;

	// The scan always runs from the lower x end toward the higher one. coordY starts at that end's
	// row and steps toward the other end.
	if((X > tX) & (Y > tY) & validMvmt)
	{
		// Bishop coming back diagonally down to the left 
		short coordY = tY;
		// For example, from (5,5) to (2,2) coordY starts at 2, and squares (3,3) and (4,4) are
		// checked.
		for (int i = tX+1; i < X; i++)
		{
			coordY++;
			if((Plane == 1) & (cBrd3d[layer][coordY][i]!=sEmpty)) {validMvmt = false;}
			if((Plane == 2) & (cBrd3d[coordY][layer][i]!=sEmpty)) {validMvmt = false;}
			if((Plane == 3) & (cBrd3d[i][coordY][layer]!=sEmpty)) {validMvmt = false;}
		}
	}
	if((X < tX) & (Y < tY) & validMvmt)
	{
		// Approaching diagonally from bottom to top
		short coordY = Y;
		for (int i = X+1; i < tX; i++)
		{
			coordY++;
			if((Plane == 1) & (cBrd3d[layer][coordY][i]!=sEmpty)) {validMvmt = false;}
			if((Plane == 2) & (cBrd3d[coordY][layer][i]!=sEmpty)) {validMvmt = false;}
			if((Plane == 3) & (cBrd3d[i][coordY][layer]!=sEmpty)) {validMvmt = false;}
		}
	}
	if((X < tX) & (Y > tY) & validMvmt)
	{
		// Approaching diagonally from top to bottom
		short coordY = Y;
		for (int i = X+1; i < tX; i++)
		{
			coordY--;
			if((Plane == 1) & (cBrd3d[layer][coordY][i]!=sEmpty)) {validMvmt = false;}
			if((Plane == 2) & (cBrd3d[coordY][layer][i]!=sEmpty)) {validMvmt = false;}
			if((Plane == 3) & (cBrd3d[i][coordY][layer]!=sEmpty)) {validMvmt = false;}
		}
	}
	if((X > tX) & (Y < tY) & validMvmt)
	{
		// Bishop coming back diagonally up to the left
		short coordY = tY;
		for (int i = tX+1; i < X; i++)
		{
			coordY--;
			if((Plane == 1) & (cBrd3d[layer][coordY][i]!=sEmpty)) {validMvmt = false;}
			if((Plane == 2) & (cBrd3d[coordY][layer][i]!=sEmpty)) {validMvmt = false;}
			if((Plane == 3) & (cBrd3d[i][coordY][layer]!=sEmpty)) {validMvmt = false;}
		}
	}

	return validMvmt;
}

private boolean verifyKing(int incX, int incY, int Plane)		// Limit the distance to 1 to check for validity
{
	boolean validMvmt = true;
	// A king move counts only on plane 1 and only for one step. A zero move (0,0) is rejected.
	if (((incX == 1) & (incY == 1) | (incX == 0) & (incY == 1) | (incX == 1) & (incY == 0))& (Plane == 1))
	{
		validMvmt = true;
	} else validMvmt = false;	
	return validMvmt;
}

private boolean verifyKnight(int incX, int incY)
{
	// The knight is never checked for pieces in between, so jumps are allowed.
	if(((incX==1) & (incY==2)) | ((incX==2) & (incY==1)))
		return true;
	else return false;
}

private boolean verifyQueen(short X, short tX, short Y, short tY, int Plane, short layer, short cBrd3d[][][],int incX,int incY)
{
	boolean validMvmt = false;
	
	//Verify diagonal move when incX = incY
	if (incY == incX) 
	{
		validMvmt = verifyBishop(X, tX, Y, tY, Plane, layer, cBrd3d,incX,incY);
	} else
	{
		// Verify horizontal or vertical move
		validMvmt = verifyRook( X,  tX,  Y,  tY, Plane,  layer,  cBrd3d);
	}
	return validMvmt;
}

private boolean verifyPawn(short Target, short Piece, int incX, int incY)
{
	boolean validMvmt = false;
	// Direction is not checked here. A one-step diagonal needs an occupied Target square, while
	// one orthogonal step needs an empty one.
	if (((Target != sEmpty) & (incX ==1) & (incY==1)) // One block diagonally
		|
     ((Target == sEmpty) & (incX==0) & (incY==1))       // One block along the y axis
		|
     ((Target == sEmpty) & (incX==1) & (incY==0)))      // One block along the x axis
		{
			validMvmt = true;
		}
	return validMvmt;
}

}
