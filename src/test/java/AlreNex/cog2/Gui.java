package AlreNex.cog2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/**
 * Drives the program as a user does: starts the board window as COG2 starts it, clicks its
 * squares, buttons and menu items on the event thread, answers its dialogs and reads what it
 * shows. ChessGUI's constructor never returns for a local or server game, so it runs on a daemon
 * thread.
 */
final class Gui
{
    /**
     * The turn label reads a name, then " - (White)" or " - (Red)".
     */
    static final String P1 = "Alice", P2 = "Bob";

    /** The Server's end of a network game, played by the test in the program's line protocol. */
    static Socket peer;
    /**
     * Lines the Client sends.
     */
    static BufferedReader in;
    /**
     * Flushes on each println, so every line reaches the Client at once.
     */
    static PrintWriter out;

    /** A local game, started as COG2.main starts it after "Local" and two names. */
    static void startLocal()
    {
        start(() -> new ChessGUI(P1, P2, false, false, ""));
        shown();
    }

    /**
     * A Client started as COG2.main starts it after "Client", its name and 127.0.0.1; the test
     * plays the Server: it accepts the Client on the program's port and the two swap names.
     */
    static void startClient() throws IOException
    {
        // Listens before the Client starts, so its connection finds the port open; closing the
        // listener leaves the accepted socket open.
        try (ServerSocket server = new ServerSocket(3456))
        {
            start(() -> new ChessGUI("Player1", P2, true, false, "127.0.0.1"));
            peer = server.accept();
            in = new BufferedReader(new InputStreamReader(peer.getInputStream()));
            out = new PrintWriter(peer.getOutputStream(), true);
        }
        // The Client sends its name, P2, first, then waits for the Server's.
        if (!P2.equals(in.readLine())) throw new AssertionError("the Client's name");
        out.println(P1);
        shown();
    }

    static void start(Runnable program)
    {
        Thread t = new Thread(program);
        // Daemon, so constructors that never return do not keep the test JVM alive.
        t.setDaemon(true);
        t.start();
    }

    /** Waits for the board window; its constructor goes on for a moment after it shows. */
    static void shown()
    {
        board();
        // Lets the constructor finish its setup after the window shows.
        pause(500);
    }

    static ChessGUI board()
    {
        // The first showing ChessGUI; one board per test JVM is assumed.
        return (ChessGUI) waitFor(() -> window(w -> w instanceof ChessGUI), "board window");
    }

    static void pause(int ms)
    {
        try
        {
            Thread.sleep(ms);
        }
        catch (InterruptedException e)
        {
            throw new AssertionError(e);
        }
    }

    static <T> T onEdt(Supplier<T> s)
    {
        // invokeAndWait cannot be called on the event thread itself.
        if (SwingUtilities.isEventDispatchThread()) return s.get();
        AtomicReference<T> r = new AtomicReference<>();
        try
        {
            // Runs after every event queued before it, so a call also waits for those.
            SwingUtilities.invokeAndWait(() -> r.set(s.get()));
        }
        catch (Exception e)
        {
            // An exception in s arrives wrapped and fails the test.
            throw new AssertionError(e);
        }
        return r.get();
    }

    /** Polls until what gives something other than null or false. */
    static <T> T waitFor(Supplier<T> what, String name)
    {
        // 400 polls 50 ms apart, about 20 seconds.
        for (int i = 0; i < 400; i++)
        {
            T t = onEdt(what);
            // FALSE counts as not yet, so boolean checks can be polled.
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            pause(50);
        }
        throw new AssertionError("timed out waiting for " + name);
    }

    static Window window(Predicate<Window> p)
    {
        // Hidden and disposed windows stay in getWindows, so only showing ones count.
        for (Window w : Window.getWindows())
            if (w.isShowing() && p.test(w)) return w;
        return null;
    }

    static String title(Window w)
    {
        // Windows that are neither frame nor dialog match only an empty title.
        return w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : "";
    }

    /** A showing frame or dialog with this title, blank ends aside. */
    static Window window(String title)
    {
        return waitFor(() -> window(w -> title(w).trim().equals(title)), "window " + title);
    }

    static boolean showing(String title)
    {
        // One look, no waiting: for asserting a window is absent.
        return onEdt(() -> window(w -> title(w).trim().equals(title)) != null);
    }

    /**
     * Depth first in component order; the first match, or null.
     */
    static <T extends Component> T find(Container in, Class<T> type, Predicate<T> p)
    {
        for (Component c : in.getComponents())
        {
            if (type.isInstance(c) && p.test(type.cast(c))) return type.cast(c);
            if (c instanceof Container)
            {
                T t = find((Container) c, type, p);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A component of a showing window that where picks, once such a window holds one. */
    static <T extends Component> T component(Predicate<Window> where, Class<T> type, Predicate<T> p)
    {
        return waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w.isShowing() && where.test(w) && find(w, type, p) != null) return find(w, type, p);
            return null;
        }, type.getSimpleName());
    }

    /** The text of the JOptionPane in a dialog. */
    static String message(Window dialog)
    {
        // getMessage returns an Object; valueOf turns it into text.
        return onEdt(() -> String.valueOf(find(dialog, JOptionPane.class, o -> true).getMessage()));
    }

    /** Presses a dialog's button; later, because the button may open a modal dialog of its own. */
    static void answer(Window dialog, String button)
    {
        clickLater(onEdt(() -> find(dialog, JButton.class, b -> button.equals(b.getText()))));
    }

    static void click(AbstractButton b)
    {
        onEdt(() -> {
            // 0 ms press; the action listeners run before doClick returns.
            b.doClick(0);
            return null;
        });
    }

    /** A click whose handler opens a modal dialog, which would hold click until it closes. */
    static void clickLater(AbstractButton b)
    {
        // Returns at once; the caller then waits for the dialog with window.
        SwingUtilities.invokeLater(() -> b.doClick(0));
    }

    static JMenuItem menu(String text)
    {
        ChessGUI b = board();
        // Only items of the board's menu bar.
        return onEdt(() -> menu(b.getJMenuBar(), text));
    }

    /** A menu item by its text, blank ends aside, anywhere below a menu bar, menu or popup. */
    static JMenuItem menu(MenuElement e, String text)
    {
        // The first match depth first, so item texts must be unique under e.
        if (e instanceof JMenuItem && ((JMenuItem) e).getText().trim().equals(text)) return (JMenuItem) e;
        for (MenuElement c : e.getSubElements())
        {
            JMenuItem m = menu(c, text);
            if (m != null) return m;
        }
        return null;
    }

    /** Picks a file in the open or save dialog the program shows, as a user types its name. */
    static void choose(File f)
    {
        JFileChooser c = component(w -> true, JFileChooser.class, j -> true);
        onEdt(() -> {
            c.setSelectedFile(f);
            // Closes the chooser as if its approve button were pressed.
            c.approveSelection();
            return null;
        });
    }

    /** An empty custom board in dir, written as Save Custom Board writes one. */
    static File boardFile(Path dir) throws IOException
    {
        File f = new File(dir.toFile(), "board");
        try (ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(f)))
        {
            // Every square 0, an empty board.
            os.writeObject(new short[8][8][8]);
        }
        return f;
    }

    /** Action > Set Time: White gets secs seconds, Red keeps Infinite Time. */
    static void setWhiteTime(int secs)
    {
        click(menu("Set Time"));
        Window w = window("Time Settings");
        click(onEdt(() -> {
            // Found by place in the Time Settings layout; moving either control breaks this.
            find(w, JCheckBox.class, b -> b.getY() == 10).setSelected(false);
            find(w, JFormattedTextField.class, f -> f.getX() == 255 && f.getY() == 20).setValue(secs);
            // Pressed inside the same event, after both edits.
            return find(w, JButton.class, b -> b.getText().equals("Set Time"));
        }));
    }

    /** The text of a label of the board or another window, found by its place. */
    static String label(Container in, int x, int y)
    {
        return onEdt(() -> find(in, JLabel.class, l -> l.getX() == x && l.getY() == y).getText());
    }

    static String whiteClock()
    {
        // White's clock is the board label at 100,0.
        return label(board().getContentPane(), 100, 0);
    }

    /** A button of the board window by its text: a slice, <<, >> or Cur. */
    static AbstractButton button(String text)
    {
        Container p = board().getContentPane();
        return onEdt(() -> find(p, AbstractButton.class, b -> text.equals(b.getText())));
    }

    /** The square shown at a column and row of the board, both counted from 0 at the top left. */
    static JButton square(int col, int row)
    {
        Container p = board().getContentPane();
        return onEdt(() -> find(p, JButton.class,
            b -> b.getX() == 50 * col + 55 && b.getY() == 50 * row + 50));
    }

    /** The image file a square shows, such as images/classic/BWPawn.GIF. */
    static String icon(int col, int row)
    {
        JButton b = square(col, row);
        // An ImageIcon made from a file name keeps that name as its description.
        return onEdt(() -> ((ImageIcon) b.getIcon()).getDescription());
    }

    /** The piece a square shows, side and kind such as WPawn or RKing, or "" when it is empty. */
    static String piece(int col, int row)
    {
        String d = icon(col, row);
        // images/classic/BWPawn.GIF gives BWPawn: ".GIF" is 4 chars. The first letter, the
        // square's colour, is dropped next.
        String name = d.substring(d.lastIndexOf('/') + 1, d.length() - 4);
        return name.equals("black") || name.equals("white") ? "" : name.substring(1);
    }

    static void move(int col, int row, int toCol, int toRow)
    {
        // Select, then target; an illegal target leaves the piece in place.
        click(square(col, row));
        click(square(toCol, toRow));
    }

    static String history()
    {
        Container p = board().getContentPane();
        // Move History is the board's only text area.
        return onEdt(() -> find(p, JTextArea.class, a -> true).getText());
    }

    /** Move History below its heading, each run of blanks and line breaks made one space. */
    static String moves()
    {
        String h = history();
        // The heading ends in a line of dashes; the moves start after its line break.
        return h.substring(h.indexOf("-\n") + 2).trim().replaceAll("\\s+", " ");
    }

    /** The label that names the player to move. */
    static String turn()
    {
        Container p = board().getContentPane();
        // The first label holding " - (".
        return onEdt(() -> find(p, JLabel.class, l -> l.getText().contains(" - (")).getText());
    }
}
