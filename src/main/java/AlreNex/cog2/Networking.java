/*
 * Holds one socket link between two players in static fields and carries text lines and serialized
 * objects over it. setInfo records the role and server address. createServer or createClient then
 * opens the link on fixed port 3456 and builds the line writer and reader used by the name and
 * board methods, while the object methods use the same socket directly. Each I/O failure in a try
 * here shows a warning and exits the program, and destroyClient or destroyServer closes everything
 * at the end.
 */
package AlreNex.cog2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

import javax.swing.JOptionPane;

class Networking
{
	private static ServerSocket sock = null;
	private static Socket clientSocket = null;
	private static PrintWriter writer = null;
	private static BufferedReader reader = null;

	private static final int serverPort = 3456;

	private static String serverIPname = "";
	private static boolean bClient = false;
	private static boolean bServer = false;
	/**
	 * Must be set before getData or getBData, which pass each received line to its moveNow.
	 */
	public static ChessGUI gui = null;

	
	public static void setInfo(String name, boolean client, boolean server)
	{
		serverIPname = name;
		bClient = client;
		bServer = server;
	}

	public static void createClient()
	{
		try
		{
			bClient = true;
			clientSocket = new Socket(serverIPname, serverPort);

			// Autoflush is on, so each println goes out at once; all text messages are one line
			// each.
			writer = new PrintWriter(clientSocket.getOutputStream(), true);
			reader = new BufferedReader(new InputStreamReader(clientSocket.getInputStream() ) );
		}
		catch(Throwable e)
		{
			bClient = false;
			JOptionPane.showMessageDialog(null, "Cannot connect to server - Terminating Program", "Warning", JOptionPane.WARNING_MESSAGE);
			System.exit(0);
		}

	}

	public static void createServer()
	{
		try
		{
			bServer = true;
			sock = new ServerSocket(serverPort);
			// Blocks until one client connects; only that connection is kept, and the listening
			// socket stays open until destroyServer.
			clientSocket = sock.accept();
			JOptionPane.showMessageDialog(null, "You are now connected with the client","Success!", JOptionPane.INFORMATION_MESSAGE);

			writer = new PrintWriter(clientSocket.getOutputStream(), true);
			reader = new BufferedReader(new InputStreamReader(clientSocket.getInputStream() ) );
		}
		catch(Throwable e)
		{
			bServer = false;
			JOptionPane.showMessageDialog(null, "Error connecting to client - Terminating Program", "Warning", JOptionPane.WARNING_MESSAGE);
			System.exit(0);
		}
	}

	public static void destroyClient()
	{
		try
		{
			bClient = false;
			// Needs createClient to have run first; with null fields the exception is caught and
			// the program exits.
			writer.close();
			reader.close();
			clientSocket.close();
		}
		catch(Throwable e)
		{
			bClient = false;
			JOptionPane.showMessageDialog(null, "Error severing connection to server - Terminating Program", "Warning", JOptionPane.WARNING_MESSAGE);
			System.exit(0);
		}
	}

	public static void destroyServer()
	{
		try
		{
			bServer = false;
			writer.close();
			reader.close();
			clientSocket.close();
			sock.close();
		}
		catch(Throwable e)
		{
			bServer = false;
			JOptionPane.showMessageDialog(null, "Error severing connection to client - Terminating Program", "Warning", JOptionPane.WARNING_MESSAGE);
			System.exit(0);
		}
	}

	public static void sendName(String name)
 	{  
		try
		{
 			writer.println(name);
 		}
 		catch(Throwable e)
 		{
 			JOptionPane.showMessageDialog(null, "Cannot connect to other player - Terminating Program", "Warning", JOptionPane.WARNING_MESSAGE);
 			System.exit(0);
 		}
 	}


	/**
	 * Returns the next line, or null if the other side has closed the stream.
	 */
	public static String getName()
	{
		String fData = "";
		try
		{
			fData = reader.readLine();
		}
		catch(Throwable e)
		{
			JOptionPane.showMessageDialog(null, "Cannot connect to other player - Terminating Program", "Warning", JOptionPane.WARNING_MESSAGE);
			System.exit(0);
		}
		return fData;
	}
	/**
	 * Prints the array's characters and then a line separator, and the receiver rebuilds the array
	 * with toCharArray, so the board text must not contain a line break.
	 */
	public static void send(char [] boardInfo)
	{
		try
		{
			writer.println(boardInfo);
		}
		catch(Throwable e)
		{
			JOptionPane.showMessageDialog(null, "Cannot connect to other player - Terminating Program", "Warning", JOptionPane.WARNING_MESSAGE);
			System.exit(0);
		}

	}

	void getData()
{
   // Returns at once: findData reads one line on its own thread and hands it to gui.moveNow.
   new findData(reader, gui);
   }


	/**
	 * Blocking counterpart of getData; a closed stream, where readLine gives null, ends the game as
	 * a failed read does.
	 */
	void getBData()
	{   String fData = "";
		try
		{
			fData = reader.readLine();
			if (fData == null) throw new java.io.EOFException();
		}
		catch(Throwable e)
		{
			JOptionPane.showMessageDialog(null, "Cannot connect to other player - Terminating Program", "Warning", JOptionPane.WARNING_MESSAGE);
			System.exit(0);
		}
            gui.moveNow(fData.toCharArray());
	}

   
   /**
    * Each call wraps the socket in a new ObjectOutputStream, which writes its own stream header.
    * Each sent object must therefore be read by exactly one getObject or getBoard on the other
    * side, and each of those opens a new ObjectInputStream.
    */
   static void sendObject(Object object)
   {
      try
      {   new ObjectOutputStream(clientSocket.getOutputStream()).writeObject(object);}
      catch(Throwable e)
      {
   			JOptionPane.showMessageDialog(null, "Cannot connect to other player - Terminating Program", "Warning", JOptionPane.WARNING_MESSAGE);
			System.exit(0);
      }

   }

   private static ObjectInputStream openObjectStream(String pattern) throws IOException
   {
      ObjectInputStream in = new ObjectInputStream(clientSocket.getInputStream());
      // The pattern decides which classes readObject may build; a rejected class makes readObject
      // throw, and the callers turn that into the exit path.
      in.setObjectInputFilter(ObjectInputFilter.Config.createFilter(pattern));
      return in;
   }

   static ArrayList getObject()
   {
   ArrayList a = new ArrayList();
   
      try
      {
         // Allows classes in the java.lang and java.util packages and in AlreNex.cog2, and rejects
         // every other class through the final !*.
         a = (ArrayList)openObjectStream("java.lang.*;java.util.*;AlreNex.cog2.*;!*").readObject();
         
      }

      catch(Throwable e)
      {
   			JOptionPane.showMessageDialog(null, "Cannot connect to other player - Terminating Program", "Warning", JOptionPane.WARNING_MESSAGE);
			System.exit(0);
      }

      return a;
   }


      static short [][][] getBoard()
      {
         short [][][] a = new short [8][8][8];
         try
        { 
                  // primitive arrays are always accepted; every class is rejected
                  a = (short [][][]) openObjectStream("!*").readObject();
        }
        catch(Throwable e)
        {
  			JOptionPane.showMessageDialog(null, "Cannot connect to other player - Terminating Program", "Warning", JOptionPane.WARNING_MESSAGE);
			System.exit(0);
        }
         return a;
      }
}
