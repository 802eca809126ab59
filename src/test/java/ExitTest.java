/*
 * Steps the menu LEFT from its first item, which wraps round to Exit (item 9), then presses FIRE
 * and waits until the emulator's current MIDlet is no longer this game.
 */
import static org.junit.Assert.assertNotSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import org.microemu.MIDletBridge;

/** Job 12: the menu's Exit destroys the MIDlet */
public class ExitTest
{
	@Test
	public void exitItemDestroysTheMidlet() throws Exception
	{
		Dev_SE1 game = Phone.start();
		Phone.toMenu();
		Phone.press(game.intro, Canvas.LEFT);
		Phone.waitFor("the Exit item", () -> game.selectno == 9);
		Phone.press(game.intro, Canvas.FIRE);
		Phone.waitFor("the MIDlet to be destroyed", () -> MIDletBridge.getCurrentMIDlet() != game);
		assertNotSame(game, MIDletBridge.getCurrentMIDlet());
	}
}
