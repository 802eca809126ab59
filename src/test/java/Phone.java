import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the game as MicroEmulator's Headless mode does and plays it through its own keys */
class Phone
{
	/**
	 * These are the raw key codes of '*', '#' and '0', equal to Canvas.KEY_STAR, KEY_POUND and
	 * KEY_NUM0.
	 */
	static final int STAR = 42, POUND = 35, ZERO = 48;
	/**
	 * This is the MIDlet that start launched last. Every helper below acts on it, so each test
	 * plays one game.
	 */
	static Dev_SE1 game;

	/** Starts the MIDlet and waits for its first screen */
	static Dev_SE1 start() throws Exception
	{
		// Headless runs MicroEmulator without a window. The MIDlet is loaded by the test's own
		// class loader, so the cast below can succeed.
		Headless.main(new String[] {"--usesystemclassloader", "Dev_SE1"});
		game = (Dev_SE1) MIDletBridge.getCurrentMIDlet();
		waitFor("the splash", () -> game.intro.isShown());
		return game;
	}

	interface Condition { boolean holds() throws Exception; }

	/** Waits for the game's own timer to bring a state about */
	static void waitFor(String what, Condition c) throws Exception
	{
		// The condition is polled every 5 ms for at most 10 s. After that, the test fails with the
		// name of what it waited for.
		long end = System.currentTimeMillis() + 10000;
		while(!c.holds())
		{
			if(System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			Thread.sleep(5);
		}
	}

	/**
	 * keyPressed runs on the test's thread, so its effects are in place when press returns. Timer
	 * effects are not, and need waitFor.
	 */
	static void press(Dev_SE1.Intro c, int action) { c.keyPressed(c.getKeyCode(action)); }

	static void press(Dev_SE1.GameCanvas c, int action) { c.keyPressed(c.getKeyCode(action)); }

	/** Presses the soft key of a form's command, found by its label */
	static void command(Displayable d, String label) throws Exception
	{
		// The commands are read through Displayable's declared getCommands. The form must be its
		// own CommandListener, as the cast assumes.
		java.lang.reflect.Method m = Displayable.class.getDeclaredMethod("getCommands");
		m.setAccessible(true);
		for(Object c : (java.util.Vector) m.invoke(d))
			if(((Command) c).getLabel().equals(label))
			{
				((CommandListener) d).commandAction((Command) c, d);
				return;
			}
		throw new AssertionError("no command " + label + " on " + d.getTitle());
	}

	/** From the intro picture to the main menu */
	static void toMenu() throws Exception
	{
		// As StartTest does, this waits for introWait to reach 5 before pressing FIRE.
		waitFor("the intro", () -> game.screen == 1 && game.introWait == 5);
		press(game.intro, Canvas.FIRE);
		waitFor("the menu", () -> game.screen == 2);
	}

	/** RIGHT on the main menu until the item is selected */
	static void select(int item) throws Exception
	{
		// Items are numbered 1 to 9. Each RIGHT waits for the slide to finish before selectno is
		// read again.
		while(game.selectno != item)
		{
			waitFor("the menu label", () -> game.next == 2);
			press(game.intro, Canvas.RIGHT);
			waitFor("the next item", () -> game.down == 0 && game.next == 2);
		}
	}

	/** Start2play from the main menu, through the wipe and the phone to the place list */
	static void startGame() throws Exception
	{
		select(1);
		press(game.intro, Canvas.FIRE);
		// FIRE is pressed only after a clue is drawn (ran set) and phonecnt reaches 10.
		waitFor("the clue", () -> game.gameCanvas.isShown() && game.in == 0 && game.ran >= 0 && game.phonecnt >= 10);
		press(game.gameCanvas, Canvas.FIRE);
		waitFor("the place list", () -> game.clue == 1);
	}

	/** The place that the clue points to */
	static int target() { return new int[] {1, 3, 4, 5}[game.ran]; }

	/** DOWN on the place list until the place is selected, then FIRE */
	static void choose(int place)
	{
		// DOWN changes splace at once, and the list wraps over places 0 to 5, so any place is
		// reached without waiting.
		while(game.splace != place)
			press(game.gameCanvas, Canvas.DOWN);
		press(game.gameCanvas, Canvas.FIRE);
	}

	/** A new game from the main menu to its first rescue round, at the street's start */
	static void rescueRound() throws Exception
	{
		startGame();
		choose(target());
		waitFor("the rescue round", () -> game.in == 2 && game.bganim == 0);
	}

	/** A new game's rescue round, where the chaser is set one step from the goal marker: game over */
	static void gameOver() throws Exception
	{
		rescueRound();
		// Seven ahead is one step from game over, which comes at reachx - 6.
		game.reachx = game.chasex + 7;
		// any key closes Om Puri's panel, which holds the chaser
		press(game.gameCanvas, Canvas.LEFT);
		waitFor("game over", () -> game.in == 3);
		press(game.gameCanvas, Canvas.FIRE);
		waitFor("the submit prompt", () -> game.screen == 13 && game.intro.isShown());
	}

	/** The strings that a paint of the canvas draws, one a line */
	static String text(Dev_SE1.Intro c) { Screen s = new Screen(); c.paint(s); return s.text.toString(); }

	/**
	 * The text comes from one paint straight onto a Screen, in drawing order.
	 */
	static String text(Dev_SE1.GameCanvas c) { Screen s = new Screen(); c.paint(s); return s.text.toString(); }

	/** A Graphics that keeps the strings drawn on it and draws nothing */
	static class Screen extends Graphics
	{
		final StringBuffer text = new StringBuffer();
		/**
		 * Each string ends in '\n', which is why every expected text ends that way.
		 */
		public void drawString(String s, int x, int y, int anchor) { text.append(s).append('\n'); }
		public void drawImage(Image img, int x, int y, int anchor) { }
		public void setColor(int rgb) { }
		public void setColor(int r, int g, int b) { }
		public void setFont(Font font) { }
		public void fillRect(int x, int y, int w, int h) { }
		public void drawRect(int x, int y, int w, int h) { }
		public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) { }
		public void fillArc(int x, int y, int w, int h, int start, int arc) { }
		public void drawLine(int x1, int y1, int x2, int y2) { }
	}
}
