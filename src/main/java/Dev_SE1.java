/*
 * Runs a riot rescue game whose shared state lives in fields of the MIDlet, which each nested
 * class reaches through its owner. A timer task fires every 60 ms and, by screen, hands the tick
 * to the scroll method of the intro canvas, the game canvas, the score list form or the submit
 * form. The canvas scroll methods request repaints, and both paint methods advance state as well
 * as drawing. The intro canvas runs the splash, menus, help pages and end prompt, and the game
 * canvas runs a day keyed by in. A six-slot score table is sorted, saved as one delimited string
 * and can be sent over HTTP.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * Holds every piece of state and every loaded image and sound. The nested canvases and forms read
 * and write these fields directly through their owner reference, so a value changed by a key
 * handler is seen by the next paint. It also handles the Exit, start and Main Menu commands for
 * both canvases.
 */
public class Dev_SE1 extends MIDlet implements CommandListener{
	Display display;
        Intro intro;
        GameCanvas gameCanvas;
        FieldMover mover = new FieldMover(this);
	Timer timer = new Timer();
	SubmitPoints subPts;
	ShowScore shwScr;
        /**
         * Set true when the player answers yes on the end prompt (FIRE or '*') and false on '#'.
         * Entername reads it to choose between the submit form and the menu.
         */
        public boolean yes;
        int level;
        /**
         * Phase of the game canvas: 6 and 5 are the opening wipe in and out, 0 the clue and place
         * list, 1 the quiet-place screen, 2 the rescue street and 3 game over. GameCanvas.paint
         * branches on it, and each key handler acts only in its matching phase.
         */
        int in;
        /**
         * Running score for the day, 10 points per rescued person. PlayAgain zeroes it.
         */
        int tscore;
        /**
         * Left x offset shared by the phone picture, clue text and place list, so changing it
         * moves all three together.
         */
        int lpos=45;
        /**
         * Index into places of the highlighted row. UP and DOWN wrap it within 0..5.
         */
        int splace;
        /**
         * Target place, 0..3, or -1 to make the next phase 0 paint roll a new one. prevran keeps
         * the last roll, so two rolled targets in a row always differ.
         */
        int ran;
        int prevran;
        /**
         * Height in pixels of each red wipe bar. It counts up to 10 in phase 6 and back down to 1
         * in phase 5.
         */
        int lineanim;
        /**
         * Horizontal street scroll, 2 pixels per frame: 0 shows the left end and -220 the right
         * end. The door windows and culling tests are written against this range.
         */
        int bgx;
        /**
         * Vertical street scroll. 128 is the ground view, and the idle code moves it toward 134 or
         * 185 for the upper floors. Sprites are drawn at bgy-128 plus their own y, so raising bgy
         * moves the scene down on screen.
         */
        int bgy;
        /**
         * Current action: 0 idle, 1 walking left, 2 walking right, 3 climbing up, 4 climbing down,
         * 5 opening a door. Every movement key needs it to be 0, so one action finishes before the
         * next one starts.
         */
        int dir;
        /**
         * Hours used in the day. A riot visit adds 3 and a wrong place adds 2, and the time panel
         * shows the value as HH : 00.
         */
        int time;
        /**
         * Frames the phone picture has been shown in phase 0. The clue text replaces it after ten
         * frames.
         */
        int phonecnt;
        int timecnt;
        /**
         * Flame frame 0..2, which picks f1/f4, f2/f5 or f3/f6. setg counts frames so that set
         * advances on every second frame.
         */
        int set;
        int setg;
        /**
         * Step counter 0..5 for the walk cycle: steps 0..2 draw one pose and 3..5 the other.
         */
        int walk;
        /**
         * Player position in screen pixels. amitx stays at 34 while the street scrolls and moves,
         * up to 116, only once bgx has reached -220. amity follows the floor: 96 at the start,
         * then 50, 1 and -50 going up.
         */
        int amitx;
        int amity;
        /**
         * Frame counter for the chase. chasex moves one pixel on each fifth counted frame.
         */
        int chasecnt;
        /**
         * Ledge the player stands on, from 0 at the street to 3 at the top. It selects the door
         * flags, the rescue count range and the camera height.
         */
        int floor;
        /**
         * Frame counter for a door action. FIRE starts it at 1 and the door code ends it at 15,
         * and while it is non-zero the movement keys are ignored.
         */
        int anim;
        /**
         * Frame counter for a climb. The key starts it at 1 and it ends at 12, and it picks the
         * climbing pose and, when going down, the frame where the floor changes.
         */
        int jump;
        /**
         * Last walking direction, 1 left or 2 right. The standing pose faces this way.
         */
        int lastdir;
        /**
         * Which of two lines the entry overlay shows, 1 or 2.
         */
        int omran;
        /**
         * Door flags named fFdD for floor F and door D. Each is 0 until that door has been opened
         * in this riot and 1 afterwards, when the door only shows the empty-home notice. gamevars
         * clears all fifteen for each new riot.
         */
        int f1d1;
        int f1d2;
        int f1d3;
        int f1d4;
        int f1d5;
        int f2d1;
        int f2d2;
        int f2d3;
        int f2d4;
        int f2d5;
        int f3d1;
        int f3d2;
        int f3d3;
        int f3d4;
        int f3d5;
        /**
         * People rescued by the door now open. It is set at anim 2, added to the score at anim 15,
         * then cleared.
         */
        int dran;
        /**
         * 1 while the camera is still moving toward the floor's height. The movement keys wait
         * until it is 0.
         */
        int bganim;
        /**
         * Panel over the street: 0 none, 1 rescued count, 2 empty home.
         */
        int doorpanel;
        int wrong1;
        /**
         * 0 while the phone and clue are shown, and 1 once FIRE has opened the place list.
         */
        int clue;
        /**
         * Which clue line is shown: 1..3 for targets 0 and 1, and 1..4 for targets 2 and 3. 0
         * means a line is rolled on the next frame.
         */
        int clueran;
        /**
         * x of the red chaser dot on the status bar. It starts at 20..39.
         */
        int chasex;
        /**
         * x of the yellow dot that the chaser has to reach, 90..109.
         */
        int reachx;
        /**
         * Which of two lines the quiet-place screen shows.
         */
        int peaceran;
        /**
         * Riots visited this day, shown in the mission summary.
         */
        int riots;
        /**
         * 1 while the overlay shown on entering a riot is up.
         */
        int omtime;
        /**
         * Rows of the place list, indexed by splace. Only indices 1, 3, 4 and 5 can hold the riot,
         * matched to ran 0..3 in the FIRE handler.
         */
        String[]places={"Haji Ali","Mehtab Manzil","Mahalaxmi","Dagdi Chawl","Zaveri Bazaar","Bhendi Bazaar"};
        private Random sRandom;
        public Image a1;
        public Image a1H;
        public Image a2;
        public Image a2H;
        public Image a3;
        public Image a4;
        public Image a5;
        public Image amit;
        public Image house;
        public Image dooropen;
        public Image entrance;
        public Image fardeen;
        public Image fence;
        public Image f1;
        public Image f2;
        public Image f3;
        public Image f4;
        public Image f5;
        public Image f6;
        public Image list;
        public Image ompuri;
        public Image peace;
        public Image saved;
        public Image phone;
        public Image entranceH;
        /**
         * screen selects what the intro canvas shows and where the timer tick goes: 0 splash, 1
         * title, 2 menu, 3 to 6 help, cast and about pages, 7 score list notice, 8 top five, 9
         * exit, 10 hand over to the game, 11 submit form, 12 score list form, 13 end prompt, 15
         * pause menu. up, down and fire are one-shot flags that the intro key handler sets and
         * Intro.scroll clears. sound 0 means sound on. width and height are set to 128 in startApp
         * and used for all layout.
         */
        int screen, count, introcnt, introWait, selectno, up, down, fire, sound
        , gameend, width,  height;
        int paintcnt;
        int fsc;
        /**
         * 1 once the game canvas has painted and 0 after a game ends. The menu shows Continue2play
         * while it is 1.
         */
        int game =0;
        /**
         * Page of a multi-page help screen. The menu resets it to 0.
         */
        int page;
        /**
         * hpos is the y of the menu row and cnt times the arrow wiggle. next counts the frames of
         * the menu picture shown after a selection change, and 2 means the label is shown.
         */
        int hpos=117,cnt,next;
        int tanim;
        /**
         * Scene positions of the 33 small flames, paired by index with smally. x is offset by bgx
         * and y by bgy-128, and the loop indexes smally with the length of smallx, so smally must
         * be at least as long.
         */
        int smallx[]={39,78,128,178,217,267,-5,39,80,135,178,219,274,79,217,44,128,184,268,9,19,66,93,123,149,160,206,287,335,274,322,268,297};
        int smally[]={10,-10,1,10,-10,1,46,46,44,45,46,44,45,61,61,98,86,98,86,-53,-38,-57,-38,-38,-53,-38,-57,-5,11,45,58,86,98};
        /**
         * Scene positions of the 24 large flames, paired by index with bigy in the same way.
         */
        int bigx[]={0,50,92,140,189,231,3,90,143,230,0,87,140,226,44,78,133,183,218,265,315,300,287,319};
        int bigy[]={9,6,6,9,6,6,62,62,62,62,97,99,97,99,-41,-56,-41,-41,-57,-42,-45,9,58,100};
        public Image imgintro;
        public Image imgmenu;
        public Image aleft, aright, adown, aup;
        /**
         * Points per rescued person. The door code multiplies the rescued count by it.
         */
        static final int SCORE_DIV = 10;
        /**
         * Midi players built once in startApp. Each is stopped and then started to play. sndintro
         * plays on the splash, and the other three play only when sound is 0.
         */
        Player sndintro, sndover, sndpeace, sndsave;
        String store;
        String tempName,playerName;
    /**
     * Names and scores in six parallel slots. Slots 0..4 are the saved top five, and slot 5 takes
     * the newest score before Sorting, so after the sort it holds the lowest of the six and is
     * never listed.
     */
    String[]str={"A","B","C","D","E","F"};
    int[]scr={0,0,0,0,0,0};
    /**
     * Scratch values for Sorting: temp and tempName hold the pair being swapped, and xch counts
     * the swaps in one pass.
     */
    public int temp,xch;
    public Entername entername = new Entername(this);
    public TextField name;
	/**
	 * Its first three characters are sent as the game value and the part from index 4 as the
	 * series value in both HTTP requests.
	 */
	static final String DBNAME = "Dev_SE1";
	public boolean highscorecheck = true;
	public boolean highscoretext = false;
	/**
	 * True while the game is paused. GameCanvas.scroll then stops repainting, so the game does not
	 * advance.
	 */
	public boolean checkPause;
	Command cmExit;
	Command cmStart;
	Command cmMenu;
        /**
         * Builds both canvases and attaches commands: the intro canvas gets Exit and the empty
         * start command, and the game canvas gets Main Menu. This MIDlet listens to both.
         */
        public Dev_SE1(){
		intro = new Intro(this);
		gameCanvas = new GameCanvas(this);
		display = Display.getDisplay(this);
		cmExit = new Command("Exit",Command.EXIT,1);		
		// Command with an empty label on the intro canvas. It acts like FIRE on the splash, title
		// and menu.
		cmStart = new Command("",Command.SCREEN,1);
		cmMenu = new Command("Main Menu",Command.SCREEN,1);
		intro.addCommand(cmStart);
		intro.addCommand(cmExit);    
		intro.setCommandListener(this);
		gameCanvas.addCommand(cmMenu);    
		gameCanvas.setCommandListener(this);
	}
     /**
      * Ends a game. gameend makes the next start go through a reset, game 0 switches the menu
      * label to Play Again, paintcnt 0 delays the auto-pause check, and screen 13 shows the submit
      * prompt on the intro canvas.
      */
     public void End()
    {
        gameend=1;
        paintcnt = 0;
        game=0;
        screen=13;
        display.setCurrent(intro);
    }
    /**
     * Resets a whole game: riots and score go to zero, the menu cursor goes to its first row with
     * the label shown, and phase 6 starts the opening wipe. The day values are then reset through
     * dayvars.
     */
    public void PlayAgain()
    {
        riots=0;
        tscore=0;
        selectno=1;
        next=2;
        in=6;
        level=1;
        dayvars();
    }
    /**
     * Bubble sort of the six slots by score, highest first, moving each name with its score. Equal
     * scores are not swapped, so a new score equal to an old one lands below it. Example:
     * {50,40,30,20,10,35} moves 35 up one slot per pass, one swap in each of three passes, giving
     * {50,40,35,30,20,10}, and a fourth pass with no swaps stops the sort.
     */
    public void Sorting()
    {
        for(int y=0;y<scr.length;y++)
        {
           xch=0;
            // Each pass pushes the smallest remaining score to the end, so the last y slots are
            // already final and are not compared again.
            for(int u=0;u<scr.length-y-1;u++)
            {
                if(scr[u]<scr[u+1])
	       {
                    temp=scr[u];
                    tempName=str[u];
                    scr[u]=scr[u+1];
                    str[u]=str[u+1];
                    scr[u+1]=temp;
                    str[u+1]=tempName;
                    xch++;
                  }
            }
            if(xch==0)
               break;
        }
    }
    /**
     * Resets what lasts for a day: the clock, the place cursor and the target. prevran -1 lets the
     * first target of the day be any place. The per-riot values are then reset through gamevars.
     */
    public void dayvars()
    {
        time=0;
        timecnt=0;
        selectno=1;
        splace=0;
        ran=-1;
        prevran=-1;
        gamevars();
    }
    /**
     * Resets everything for one street visit: scroll, player position and floor, door flags,
     * panels, clue state and the chase dots. It is called on its own each time a riot is entered,
     * so the day clock, riot count and score carry over.
     */
    public void gamevars()
    {
        lineanim=0;
        bgx=0;
        bgy=128;
        dir=0;
        set=0;
        walk=0;
        amitx=34;
        amity=96;
        lastdir=2;
        chasex=21;
        chasecnt=0;
        floor=0;
        anim=0;
        jump=0;
        f1d1=0;
        f1d2=0;
        f1d3=0;
        f1d4=0;
        f1d5=0;
        f2d1=0;
        f2d2=0;
        f2d3=0;
        f2d4=0;
        f2d5=0;
        f3d1=0;
        f3d2=0;
        f3d3=0;
        f3d4=0;
        f3d5=0;
        bganim=0;
        doorpanel=0;
        wrong1=0;
        clue=0;
        clueran=0;
        phonecnt=0;
        // Replaces the shared random generator. The chase positions below and the later rolls in
        // the game canvas use it.
        sRandom = new Random();
        // nextInt()%20 lies in -19..19, so its absolute value is 0..19 and chasex starts at
        // 20..39.
        chasex=Math.abs(sRandom.nextInt()%20);
        chasex+=20;
        // reachx is 90..109, so the starting gap is 51 to 89 pixels. For example, chasex 25 and
        // reachx 100 end the game when chasex reaches 94, after 69 steps, which is 345 counted
        // frames.
        reachx=Math.abs(sRandom.nextInt()%20);
        reachx+=90;
    }    
	/**
	 * Handles commands from both canvases. Exit ends the MIDlet and the empty command acts like
	 * FIRE. Main Menu leaves the game for the pause menu, or during game over goes through End to
	 * the submit prompt.
	 */
	public void commandAction(Command c, Displayable d) {
		if(c==cmExit) {
			destroyApp(false);
			notifyDestroyed();
		} else if(c==cmStart) {	
			// Taken only on the splash, title and menu, and only while fire is 0, so the splash,
			// where fire is still 5, ignores it.
			if(screen<=2&&fire==0)
                        fire=1;
		} else if(c==cmMenu&&!checkPause){
		    // Main Menu is ignored while paused. Showing the intro canvas hides the game canvas,
		    // and screen 15 sends the timer ticks to Intro.scroll, so the game stays frozen until
		    // Continue2play sets screen 10 again.
		    if(in!=3)
                        {
                        screen=15;
                        paintcnt=0;
                        selectno=1;
                        next=2;
                        display.setCurrent(intro);
                    }
                    else if(in==3)
                    {
                        gameend=1;
                        End();
                   }
        }
	} 
	public void startApp() {
        // A resume after pauseApp finds the intro or game already shown: the game and its timer
        // go on as they were.
        if(display.getCurrent()!=null)
            return;
        		riots=0;
        		tscore=0;
        		screen=0;
        		width=128;
        		height=128;
        level=1;
			// fire 5 blocks FIRE on the splash, because both the key handler and the empty command
			// need fire to be 0. The title screen clears it.
			fire=5;
        		next=2;
        		in=6;
        dayvars();
        // The top five saved by Entername replace the defaults. With nothing saved, loadScores
        // gets null and keeps them.
        loadScores(SaveGame.loadGame());
        // A failure while loading an image is printed, and the rest of the block is skipped, so
        // every image after the failing one stays null.
        try {
            aup = Image.createImage("/aup.png");
            adown = Image.createImage("/adown.png");
            aright = Image.createImage("/aright.png");
            aleft = Image.createImage("/aleft.png");
            a1 = Image.createImage("/a1.png");
            a1H = Image.createImage("/a1H.png");
            a2 = Image.createImage("/a2.png");
            a2H = Image.createImage("/a2H.png");
            a3 = Image.createImage("/a3.png");
            a4 = Image.createImage("/a4.png");
            a5 = Image.createImage("/a5.png");
            amit = Image.createImage("/amit.png");
            house = Image.createImage("/house.png");
            dooropen = Image.createImage("/dooropen.png");
            entrance = Image.createImage("/entrance.png");
            entranceH = Image.createImage("/entranceH.png");
            fardeen = Image.createImage("/fardeen.png");
            fence = Image.createImage("/fence.png");
            f1 = Image.createImage("/f1.png");
            f2 = Image.createImage("/f2.png");
            f3 = Image.createImage("/f3.png");
            f4 = Image.createImage("/f4.png");
            f5 = Image.createImage("/f5.png");
            f6 = Image.createImage("/f6.png");
            list = Image.createImage("/list.png");
            ompuri = Image.createImage("/ompuri.png");
            peace = Image.createImage("/peace.png");
            saved = Image.createImage("/saved.png");
            phone = Image.createImage("/phone.png");
        } 
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Each player is prefetched so that later start calls play without loading first. An error
        // here leaves the remaining players null. Each start call below sits in its own try, so a
        // null player only loses that one sound.
        try 
        {
            sndintro = Manager.createPlayer(getClass().getResourceAsStream("/intro.mid"), "audio/midi");
            sndintro.prefetch();
            sndintro.realize();
            sndover = Manager.createPlayer(getClass().getResourceAsStream("/over.mid"), "audio/midi");
            sndover.prefetch();
            sndover.realize();
            sndpeace = Manager.createPlayer(getClass().getResourceAsStream("/peace.mid"), "audio/midi");
            sndpeace.prefetch();
            sndpeace.realize();
            sndsave = Manager.createPlayer(getClass().getResourceAsStream("/save.mid"), "audio/midi");
            sndsave.prefetch();
            sndsave.realize();
        }
        catch (IOException ioe) 
        {
            System.out.println("" + ioe);
        } 
        catch (MediaException me)
        {
            System.out.println("" + me);
        }
        FieldMover mover = new FieldMover(this);
	  // run the FieldMover every 60ms
         new Timer().schedule(mover, 0, 60);
         display.setCurrent(intro);
	}
	public void pauseApp() {}
	public void destroyApp(boolean unconditional) {}	
	/**
	 * Splits the saved string in the order Entername writes it: each name runs up to the next
	 * separator, and each score is parsed up to the separator after that. Any failure stops the
	 * parse at that point and is swallowed, so fields parsed before it keep their new values and
	 * later ones keep the defaults.
	 */
	void loadScores(String text) {
	    
		try
                           {
                        str[0]=text.substring(0 ,text.indexOf('@'));
                        scr[0]=Integer.parseInt(text.substring(text.indexOf('@')+1,text.indexOf('/')));
                        str[1]=text.substring(text.indexOf('/')+1 ,text.indexOf('*'));
                        scr[1]=Integer.parseInt(text.substring(text.indexOf('*')+1,text.indexOf('~')));                        
                        str[2]=text.substring(text.indexOf('~')+1 ,text.indexOf('^'));
                        scr[2]=Integer.parseInt(text.substring(text.indexOf('^')+1,text.indexOf('(')));                        
                        str[3]=text.substring(text.indexOf('(')+1 ,text.indexOf(')'));
                        scr[3]=Integer.parseInt(text.substring(text.indexOf(')')+1,text.indexOf('!')));
                        str[4]=text.substring(text.indexOf('!')+1 ,text.indexOf('#'));
                        scr[4]=Integer.parseInt(text.substring(text.indexOf('#')+1,text.indexOf('%')));
                        str[5]=text.substring(text.indexOf('%')+1 ,text.indexOf('&'));
                        // The last score runs to the end of the string because nothing follows it.
                        scr[5]=Integer.parseInt(text.substring(text.indexOf('&')+1,text.length()));
                    }
                     catch(Exception e){}
	}
/**
 * Form that fetches the online top list over HTTP and lists it. Intro sets cnt to 1 and screen to
 * 12, FieldMover then calls scroll on each tick, and scroll starts the fetch. The fetch ends
 * either with the list and a Back command, or with an alert and the menu.
 */
static class ShowScore extends Form implements CommandListener {
		private String[][] score;
		private String str;
		private Command cmBack;
		private Alert altErr;
		int cnt;
		private final Dev_SE1 owner;
		/** Form listing the online top scores */
		ShowScore(Dev_SE1 owner) {
			super("Hall of fame");
			this.owner = owner;
                        cmBack = new Command("Back", Command.BACK, 1);
			altErr = new Alert("Connection Error");		
			altErr.setString("Couldn't retirve data from the server.");
			altErr.setType(AlertType.ERROR);
			altErr.setTimeout(3000);
			setCommandListener(this);
		}

		public final static int TOP = 10,ROW = 10,COL = 2;

		/** Called on each timer tick; fetches the scores after a short delay */
		public void scroll() {
			// cnt 1 shows the wait message, and cnt 10, nine ticks or about half a second later,
			// starts the fetch, so the message can paint first. formatScore sets cnt back to 0,
			// which stops the counting.
			if(cnt == 10)
				getScore();
			if(cnt == 1)
				append("Please wait while retrieving online scores...");
			if(cnt > 0)
				cnt++;
		}
	
		/**
		 * Opens the request, reads the whole body into str and passes it to formatScore. On any
		 * failure the menu comes back behind a three-second error alert and the form is emptied.
		 */
		public void getScore() {
			HttpConnection c = null;
			InputStream is =  null;
		    
			try
			{
				// A fresh table and text buffer for each fetch, so an earlier response leaves
				// nothing behind.
				score = new String[TOP+1][COL];
				str = ""; 
			    
				// game is the first three characters of DBNAME, series is the part from index 4,
				// and top asks for TOP rows.
				c = (HttpConnection) Connector.open("http://203.0.113.10/wapsite/ShowScore.asp?game=" + owner.DBNAME.substring(0,3) + "&series=" + owner.DBNAME.substring(4) + "&top=" + TOP);
			    
				is = c.openInputStream();
				int len = (int)c.getLength();
				int ch;
			    
				// With a known length, the body is read until that many bytes have come, however many
				// pieces they arrive in. Otherwise it reads byte by byte until end of stream. Each byte
				// is widened to a char, so only single-byte text arrives intact.
				if(len > 0) {
					byte[] buf = new byte[len];
					for(int n = 0; n < len && (ch = is.read(buf, n, len - n)) != -1; n += ch);
					for(int i = 0; i < buf.length; i++)
						str += (char)buf[i];
					} 
					else {
					while ((ch = is.read()) != -1) {
					str += (char)ch;
				}
			}		
			formatScore();
			} catch (Exception e) {
				// screen 2 sends the next ticks to Intro.scroll again. setCurrent with the alert
				// goes back to the intro canvas once the alert times out or is dismissed.
				owner.screen=2;
				owner.display.setCurrent(altErr, owner.intro);
				while(this.size() > 0)
					this.delete(this.size()-1);
				e.printStackTrace();
			} finally {
				// The stream and the connection are closed after each fetch, on success or failure.
				try {
					if(is != null)
						is.close();
					if(c != null)
						c.close();
				} catch(Exception e) { }
			}
		}
		/** Gather score in 2D array */
	private void formatScore() {
		// Splits the body into name and score cells at each pair of '~' characters, alternating
		// between column 0 and column 1 and moving to the next row after column 1, then rebuilds
		// the form as a numbered list. For example, A~~50~~B~~40 fills row 0 with A and 50 and row
		// 1 with B and 40, shown as 1. A - 50 and 2. B - 40.
		try {
			// Removes the wait message that scroll appended.
			this.delete(0);
			int row = 0, col = 0;		
			score[row][col] = "";
			for(int p = 0; p < str.length(); p++) {		
				// The index skips the second '~' so the pair counts as one separator. A single '~'
				// stays part of the text.
				if(str.charAt(p) == '~' && str.charAt(p+1) == '~') {
					if(col == 1){
						row++;col=0;
					}
					else
						col++;
					score[row][col] = "";					
					p++;
				}				
				else {
					score[row][col] = score[row][col] + str.charAt(p);
				}
			}
			try {
				while(this.size() > 0)this.delete(this.size()-1);
			}
			catch(Exception e)
			{
			}
			append("Top 10 scores\n");
			for(int p = 0; p < TOP; p++)
			{
				// Rows with an empty name or the text null are skipped but keep their number, so
				// the numbering follows the order the server sent.
				if(score[p][0].length() != 0&&!score[p][0].equals("null"))
					this.append(""+ (p+1) + ". " + score[p][0] + " - " + score[p][1] + "\n");							
				// Clearing cnt stops scroll from counting, so the fetch is not started again.
				cnt = 0;				
			}
		}
		catch(Exception e)
		{
		}
		addCommand(cmBack);
	}	
/** Command Action */
public void commandAction(Command c, Displayable d) 
{	
	// Back returns to the menu and empties the form. The menu builds a new form for each visit.
	if(c == cmBack)
	{
		owner.screen=2;
		owner.display.setCurrent(owner.intro);
		while(this.size() > 0)
			this.delete(this.size()-1);		
		removeCommand(cmBack);
	}
}
}

/**
 * Form that sends one name and score to the web service. Entername creates it and calls setData,
 * and screen 11 routes the ticks to scroll. OK starts a short countdown, and subPoints then sends
 * the request and either returns to the menu or offers Try Again.
 */
static class SubmitPoints extends Form implements CommandListener {
		private Command cmCancel; // Cancel command
		private Command cmOK;     // OK command
		private Command cmTry;	  // Try again command
		private TextField txtName; // Textfield object
		private String strName;
		private int points;
		/**
		 * Counts OK and Try Again presses since the last reset. Only the first press starts a
		 * send, so repeated presses during the wait do nothing.
		 */
		private int checkSub;
		/**
		 * Countdown to the send, 0 when idle. scroll sends when it reaches 10.
		 */
		public int cnt;
		HttpConnection conn;
		private final Dev_SE1 owner;
		/** SubmitPoints class constructor */
		SubmitPoints(Dev_SE1 owner) {
			super("Submit Points");
			this.owner = owner;
			cmOK = new Command("OK",Command.SCREEN,1);
			cmTry = new Command("Try Again",Command.SCREEN,1);
			cmCancel = new Command("Cancel",Command.CANCEL,1);	
			addCommand(cmCancel);
			setCommandListener(this);
		}
	/**
	 * Increments before testing, so from cnt 1 the send happens on the ninth tick, about 540 ms
	 * later, after the wait message has had time to paint. cnt keeps rising afterwards, so each
	 * countdown sends only once.
	 */
	public void scroll()
	{
		if(cnt > 0) cnt++;
		if(cnt == 10)  subPoints();
	}
/**
 * Sends the score as a GET request and treats any response as success. The request runs inside the
 * timer task, so the other scroll methods get no ticks until it returns.
 */
public void subPoints()
{
	try {
		// Spaces in the name become underscores for the query string. The response code is read
		// to make the request happen, and its value is not checked. The connection is then closed.
		conn = (HttpConnection)Connector.open("http://203.0.113.10/wapsite/SubmitScore.asp?game="+owner.DBNAME.substring(0,3)+"&name="+strName.replace(' ','_')+"&score="+points+"&series="+owner.DBNAME.substring(4));
		conn.getResponseCode();
		conn.close();
		conn = null;
		// On success the form is emptied and both commands are removed, so a later form starts
		// clean. The menu is then shown and the ticks go back to Intro.scroll.
		while(this.size() > 0)
			this.delete(this.size()-1);		
		removeCommand(cmOK);
		removeCommand(cmTry);
		owner.screen=2;
		owner.display.setCurrent(owner.intro);
	} catch(Exception e) {
		// On failure OK is swapped for Try Again, checkSub is cleared so that Try Again is
		// accepted, and a connection left open is closed.
		removeCommand(cmOK);
		addCommand(cmTry);			
		while(this.size() >= 1)
			this.delete(this.size()-1);
		checkSub = 0;
		append("Connection Failed\n");
		if(conn != null) {
			try {		
				conn.close();
			} catch(Exception ex) { }
			conn = null;
		}
	}
}

	/** Command handler method for the SubmitPoints Form */
	public void commandAction(Command c, Displayable d) 
	{
		// Cancel works at any time: it closes a connection that is still open, empties the form
		// and goes back to the menu.
		if(c == cmCancel)
		{
			if(conn != null) 
			{
				try 
				{				 
					conn.close();
				} 
				catch(Exception e) { }
				conn = null;
			}
			while(this.size() > 0)
				this.delete(this.size()-1);	
			
			removeCommand(cmOK);
			removeCommand(cmTry);
			owner.screen=2;
			owner.display.setCurrent(owner.intro);			
			checkSub = 0;
		}  
		else if(c == cmOK) 
		{
			checkSub++;
			if(checkSub == 1) 
			{
				cnt = 1;
				append("Submiting your score please wait...");
			}
		}
		else if(c == cmTry) 
		{
			checkSub++;
			if(checkSub == 1) 
			{
				cnt = 1;
				// Keeps the first item, so after a failure the Connection Failed line stays above
				// the new wait message.
				while(this.size() > 1)
					this.delete(this.size()-1);
				append("Submiting your score please wait...");					
			}
		}
	} 
	/** Set the value of the player name and score */   
	public void setData(int pts, String name)
	{
		// Stores what subPoints will send and resets both counters. The form shows the pair and
		// gains OK, and each call appends one more line.
		points = pts;
		cnt = 0;
		checkSub = 0;
		strName = name;
		append("Name " + name + "\nScore " + pts + "\n");				
		addCommand(cmOK);						
	} 
	/** Returns player's score */
	public int getData() {
		return points;
	}
}
/**
 * Form that asks for the player name at the end of a game, then puts the score into the table and
 * the saved string.
 */
static class Entername extends Form implements CommandListener
{
		private Command cmCancel; // Cancel command
		private Command cmOK;     // OK command
		private final Dev_SE1 owner;
	/** Entername class constructor */
	Entername(Dev_SE1 owner) 
	{
		super("Enter Your Name");
		this.owner =owner;
		cmOK = new Command("OK",Command.SCREEN,1);
		cmCancel = new Command("Cancel",Command.CANCEL,1);
		// The text field takes at most 7 characters of any kind. It is stored on the MIDlet as
		// name so the handler below can read it.
		owner.name = new TextField("Your name:","",7,TextField.ANY);
		addCommand(cmOK); 	// Add OK command
		addCommand(cmCancel); // Add Cancel command
		append(owner.name); 		// Add TextField component to Form
		setCommandListener(this);
	}
	public void commandAction(Command c, Displayable d) {
                                                                                           
                if(c == cmOK)
                {
                    // An empty name keeps the form up and changes nothing.
                    if(owner.name.getString().length() != 0)
                    {
                        owner.playerName = owner.name.getString();
                        owner.scr[5] = owner.tscore;
                        owner.str[5] = owner.playerName;
                        // Slot 5 is the scratch slot, so whatever it held is overwritten before
                        // Sorting places the new pair. For example, a top five of 90,80,70,60,50
                        // and a new 65 give 90,80,70,65,60, with 50 moved to slot 5.
                        owner.Sorting();
                        // The six names and scores are joined with a distinct separator before
                        // each field:
                        // name@score/name*score~name^score(name)score!name#score%name&score.
                        // loadScores splits on exactly these characters in this order, so the two
                        // must change together. A name containing one of them will not read back
                        // as written.
                        owner.store=""+owner.str[0]+"@"+owner.scr[0]+"/"+owner.str[1]+"*"+owner.scr[1]+"~"+owner.str[2]+"^"+owner.scr[2]+"("+owner.str[3]+")"+owner.scr[3]+"!"+owner.str[4]+"#"+owner.scr[4]+"%"+owner.str[5]+"&"+owner.scr[5];
                        // The new top-five list is stored in the single-string layout that
                        // loadScores reads back.
                        SaveGame.saveGame(owner.store);
                        // yes means the player chose to submit online: the score and name go to
                        // the Submit Points form before PlayAgain clears the score.
                        if(owner.yes)
                        {
                            owner.subPts = new SubmitPoints(owner);
                            owner.subPts.setData(owner.tscore, owner.playerName);
                        }
                        // paintcnt 0 delays the auto-pause check for the next game. game 0,
                        // together with the gameend that End set, makes the menu offer Play Again.
                        owner.paintcnt=0; 
                        owner.PlayAgain();
                        owner.game=0;
                        if(owner.yes)
                        {
                            owner.screen=11;
                            owner.display.setCurrent(owner.subPts);
                        }
                        else
                        {
                        owner.screen=2;
                        owner.display.setCurrent(owner.intro);
                        }
                    }
                }
                else if(c == cmCancel)
                {
                    // Cancel skips saving and submitting but still resets the game and returns to
                    // the menu.
                    owner.gameend=1;
                    owner.paintcnt=0;
                    owner.game=0;
                    owner.PlayAgain();
                    owner.screen=2;
                    owner.display.setCurrent(owner.intro);
                }
        }
}
/**
 * Canvas for the game itself. paint both draws and advances the game by one frame per call, so the
 * game runs at the rate scroll requests repaints. The key handlers mostly set state that the next
 * paint acts on.
 */
public static class GameCanvas extends Canvas
{
	private final Dev_SE1 owner;
	public GameCanvas(Dev_SE1 owner)
	{
		this.owner = owner;
	}
        /**
         * Draws one frame for the current phase and advances it. The order of the blocks matters:
         * a phase change made near the top can be drawn in the same call by a later block.
         */
        public void paint(Graphics g) {
        // Marks a game as under way, which the menu uses to offer Continue2play.
        owner.game=1;
        // Phase 6 draws the title picture under 21 red bars placed 10 pixels apart, each lineanim
        // pixels tall and growing by one pixel per frame.
        if (owner.in==6)//intro 
        {
            g.drawImage(owner.imgintro, 0, 0, 20);
            g.setColor(0xff0000);
            for(int j=0;j<21;j++)
            {
                g.fillRect(0,j*10,owner.width, owner.lineanim);
            }
            owner.lineanim++;
            // At lineanim 10 each bar fills its whole 10-pixel band, so the first frame of phase 5
            // is solid red and hides the change of picture underneath.
            if(owner.lineanim>9)
            {
                owner.in=5;
            }
        }
        else if(owner.in==5)//intro 
        {
            g.setColor(0x000000);
            g.fillRect(0, 0, owner.width, owner.height);
            g.drawImage(owner.list, 0, 0, 20);
            g.setColor(0xff0000);
            for(int j=0;j<21;j++)
            {
                g.fillRect(0,j*10,owner.width, owner.lineanim);
            }
            owner.lineanim--;
            // Counts back down from 10, and the place list takes over at 1.
            if(owner.lineanim==1)
            {
                owner.in=0;
            }
        }
        // A separate if rather than part of the chain above, so the frame on which phase 5 ends
        // already draws the place list.
        if(owner.in==0)//places to chose
        {
            // The absolute value of nextInt()%4 gives 0..3. A roll equal to the previous target is
            // set back to -1 and rolled again on the next frame.
            if(owner.ran<0)
            {
            owner.sRandom = new Random();
            owner.ran=Math.abs(owner.sRandom.nextInt()%4);               
                if(owner.ran==owner.prevran)
                   owner.ran=-1;
                else
                   owner.prevran=owner.ran;
            }
            g.setColor(0x000000);
            g.fillRect(0, 0, owner.width, owner.height);
            g.drawImage(owner.list, 0, 0, 20);
            g.setColor(0xffffff);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            // For the first ten frames of a phase 0 visit the phone is drawn and counted, and FIRE
            // is ignored until they are over.
            if(owner.clue==0&&owner.phonecnt<10)
            {
                g.drawImage(owner.phone, owner.lpos+15, 60, 20);
                owner.phonecnt++;
            }
            else if(owner.clue==0&&owner.phonecnt>=10)
            {
                // The line is rolled once per clue: targets 0 and 1 get 1..3, and targets 2 and 3
                // get 1..4. The increment belongs to this block whatever its indentation, and the
                // top value of each range gives the no-information line.
                if(owner.clueran==0)
                {
                if(owner.ran<2)
                    owner.clueran=Math.abs(owner.sRandom.nextInt()%3);
                else
                    owner.clueran=Math.abs(owner.sRandom.nextInt()%4);
                    owner.clueran++;
                }
                // The text is picked by target and roll. The roll 1 line for targets 2 and 3 is
                // shared, so it does not tell those two places apart.
                if(owner.ran==0&&owner.clueran==1)//mehtab manzil
                {
                    g.drawString("Hurry", owner.lpos+1, 47, 20);
                    g.drawString("Commissioner,", owner.lpos+1, 59, 20);
                    g.drawString("a residential", owner.lpos+1, 71, 20);
                    g.drawString("building is the", owner.lpos+1, 83, 20);
                    g.drawString("lastest target", owner.lpos+1, 95, 20);
                    g.drawString("of rioters.", owner.lpos+1, 107, 20);
                }
                else if(owner.ran==0&&owner.clueran==2)//mehtub
                {
                    g.drawString("Sources say", owner.lpos+1, 47, 20);
                    g.drawString("that rioters", owner.lpos+1, 59, 20);
                    g.drawString("have set fire", owner.lpos+1, 71, 20);
                    g.drawString("to Meht...", owner.lpos+1, 83, 20);
                }
                else if(owner.ran==1&&owner.clueran==1)//dagdi chawl
                {
                    g.drawString("Sources say", owner.lpos+1, 47, 20);
                    g.drawString("riots blaze a", owner.lpos+1, 59, 20);
                    g.drawString("chawl in the", owner.lpos+1, 71, 20);
                    g.drawString("city.", owner.lpos+1, 83, 20);
                }
                else if(owner.ran==1&&owner.clueran==2)//dadgi chowl
                {
                    g.drawString("Commissioner", owner.lpos+1, 47, 20);
                    g.drawString("Sahib, the", owner.lpos+1, 59, 20);
                    g.drawString("chawls in your", owner.lpos+1, 71, 20);
                    g.drawString("city are on", owner.lpos+1, 83, 20);
                    g.drawString("fire.", owner.lpos+1, 95, 20);
                }                                                   
                else if((owner.ran>=2)&&(owner.clueran==1))//bazaars
                {
                    g.drawString("The news have", owner.lpos+1, 47, 20);
                    g.drawString("spread like", owner.lpos+1, 59, 20);
                    g.drawString("wild fire!", owner.lpos+1, 71, 20);
                    g.drawString("Riots have", owner.lpos+1, 83, 20);
                    g.drawString("hit a bazaar.", owner.lpos+1, 95, 20);              
                }                                                   
                else if(owner.ran==2&&owner.clueran==2)//zaveri bazar
                {
                    g.drawString("Jewellers are", owner.lpos+1, 47, 20);
                    g.drawString("in agony as", owner.lpos+1, 59, 20);
                    g.drawString("their bazaar", owner.lpos+1, 71, 20);
                    g.drawString("is in flames.", owner.lpos+1, 83, 20);
                }
                else if(owner.ran==2&&owner.clueran==3)//zaveri bazar
                {
                    g.drawString("Women are in", owner.lpos+1, 47, 20);
                    g.drawString("danger as riots", owner.lpos+1, 59, 20);
                    g.drawString("broke out while", owner.lpos+1, 71, 20);
                    g.drawString("they bought", owner.lpos+1, 83, 20);
                    g.drawString("jewellery.", owner.lpos+1, 95, 20);
                }
                else if(owner.ran==3&&owner.clueran==2)//bhendi bazar
                {
                    g.drawString("I just heard", owner.lpos+1, 47, 20);
                    g.drawString("that there's", owner.lpos+1, 59, 20);
                    g.drawString("trouble in a", owner.lpos+1, 71, 20);
                    g.drawString("minority-", owner.lpos+1, 83, 20);
                    g.drawString("dominated", owner.lpos+1, 95, 20);
                    g.drawString("bazaar.", owner.lpos+1, 107, 20);
                }
                else if(owner.ran==3&&owner.clueran==3)//bhendi bazar
                {
                    g.drawString("Commissioner", owner.lpos+1, 47, 20);
                    g.drawString("Dev Pratap", owner.lpos+1, 59, 20);
                    g.drawString("Singh, there", owner.lpos+1, 71, 20);
                    g.drawString("is violence in", owner.lpos+1, 83, 20);
                    g.drawString("Bhe...", owner.lpos+1, 95, 20);
                }
                else if((owner.clueran==3&&owner.ran<2)||(owner.clueran==4&&owner.ran>=2))
                {
                    g.drawString("I've no", owner.lpos+1, 47, 20);
                    g.drawString("information", owner.lpos+1, 59, 20);
                    g.drawString("at moment.", owner.lpos+1, 71, 20);    
                }              
                g.setColor(0xff0000);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                // Drawn only with a clue on screen, because FIRE opens the list only after the
                // phone frames.
                g.drawString("Press FIRE", owner.lpos+15, 117, 20);      
            }          
            // The place list. The row at splace is white and shifted one pixel right, and the
            // other rows are red.
            if(owner.clue==1)
            {
                for(int i=0;i<6;i++)
                {
                g.setColor(0xffcc00);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Choose Location:", (owner.lpos-5), 49, 20);
                    if(i==owner.splace)
                    {
                        g.setColor(0xffffff);
                        g.drawString(""+owner.places[i], owner.lpos+1, 61+(i*11), 20);    
                    }
                    else
                    {
                        g.setColor(0xff0000);
                        g.drawString(""+owner.places[i], owner.lpos, 61+(i*11), 20);
                    }
                }
            }
        }
        else if(owner.in==1)//peace
        {
            // Quiet-place screen after a wrong choice. It waits for '0'.
            g.drawImage(owner.peace, 0, 0, 20);
            g.setColor(0x99000000);
            g.fillRect(0, owner.height-42, owner.width, owner.height);
            g.drawImage(owner.amit, 0, owner.height-owner.amit.getHeight(), 20);
            g.setColor(0xffffff);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            // peaceran, 1 or 2, picks the line, and the prompt is placed to fit the length of that
            // text.
            if(owner.peaceran==1)
            {
            g.drawString("Us waqt jo maine", owner.amit.getWidth(), owner.height-40, 20);
            g.drawString("theek samjha,", owner.amit.getWidth(), owner.height-30, 20);
            g.drawString("wohi kiya.", owner.amit.getWidth(), owner.height-20, 20);
            g.drawString("Press '0'", owner.amit.getWidth()+30, owner.height-10, 20);
            }
            else if(owner.peaceran==2)
            {
            g.drawString("Aarey, yahan pe", owner.amit.getWidth(), owner.height-33, 20);
            g.drawString("sab shaant hai!", owner.amit.getWidth(), owner.height-23, 20);
            g.drawString("Press '0'", owner.amit.getWidth()+20, owner.height-10, 20);
            }
        }
        else if(owner.in==2)//riots
        {
                    // Five buildings 70 pixels apart, each with an entrance at street level and
                    // houses stacked above it. Even buildings use one entrance picture and odd
                    // ones the other.
                    for( int i = 0; i < 5; i++ ) //houses
                    {
                        // Only buildings that overlap the 128-pixel screen are drawn.
                        if(owner.bgx+ ( i * 70 ) + owner.house.getWidth() > -1 && owner.bgx+ ( i * 70 ) < 129 )
                        {
                            if(i%2==0)
                            g.drawImage(owner.entrance, owner.bgx+ ( i * 70 ), owner.bgy-owner.entrance.getHeight(), 20 );//entrance
                            else
                            g.drawImage(owner.entranceH, owner.bgx+ ( i * 70 ), owner.bgy-owner.entrance.getHeight(), 20 );//entrance
                            // Heights are subtracted from bgy, so the whole stack moves with the
                            // vertical scroll.
                            g.drawImage(owner.house, owner.bgx+ ( i * 70 ), owner.bgy-
                            (owner.house.getHeight()+owner.entrance.getHeight()), 20 );
                            g.drawImage(owner.house, owner.bgx+ ( i * 70 ), owner.bgy-owner.house.getHeight()*3, 20 );
                            g.drawImage(owner.house, owner.bgx+ ( i * 70 ), owner.bgy-owner.house.getHeight()*4, 20 );
                        }
                    }
                    // All small flames share one animation frame, so they flicker together.
                    for( int i = 0; i < owner.smallx.length; i++ ) //small animated sprites
                    {
                        // Culled against the size of f3 whichever frame is drawn.
                        if(owner.bgx+ owner.smallx[i] + owner.f3.getWidth() > -1 
                        && owner.bgx+ owner.smallx[i] < 129 && owner.bgy-128+
                        owner.smally[i] + owner.f3.getHeight() > -1 && 
                        owner.bgy-128+owner.smally[i] < 129)
                        {
                            if(owner.set==0)
                                g.drawImage(owner.f1, owner.bgx+ owner.smallx[i], 
                                owner.bgy-128+owner.smally[i], 20);
                            else if(owner.set==1)
                                g.drawImage(owner.f2, owner.bgx+ owner.smallx[i], 
                                owner.bgy-128+owner.smally[i], 20);
                            else if(owner.set==2)
                                g.drawImage(owner.f3, owner.bgx+ owner.smallx[i], 
                                owner.bgy-128+owner.smally[i], 20);
                        }
                    }
                    // Large flames are culled against the size of f6 in the same way.
                    for( int i = 0; i < owner.bigx.length; i++ ) //big animated sprites
                    {
                        if(owner.bgx+ owner.bigx[i]+owner.f6.getWidth() > -1&& 
                        owner.bgx+ owner.bigx[i]< 129&&owner.bgy-128+
                        owner.bigy[i]+owner.f6.getHeight() > -1&&owner.bgy-
                        128+owner.bigy[i]<129)
                        {
                            if(owner.set==0)
                                g.drawImage(owner.f4, owner.bgx+ owner.bigx[i], 
                                owner.bgy-128+owner.bigy[i], 20);
                            else if(owner.set==1)
                                g.drawImage(owner.f5, owner.bgx+ owner.bigx[i], 
                                owner.bgy-128+owner.bigy[i], 20);
                            else if(owner.set==2)
                                g.drawImage(owner.f6, owner.bgx+ owner.bigx[i], 
                                owner.bgy-128+owner.bigy[i], 20);
                        }
                    }
                        // setg counts painted frames, and set advances on even counts, so each
                        // flame picture lasts two frames and a full cycle lasts six.
                        owner.setg++;
                        if(owner.setg%2==0)
                        {
                            owner.set++;
                            if(owner.set==3)
                                owner.set=0;
                        }
                    // Walking left first brings the player back to x 34 if the right end had been
                    // reached, then scrolls the street 2 pixels per frame until bgx is 0, then
                    // ends the walk.
                    if(owner.dir==1)//left
                    {
                        if(owner.bgx<0&&owner.amitx<=34)
                        {
                            owner.bgx+=2;
                        }
                        else if(owner.bgx<=-220&&owner.amitx>34)
                        {
                            owner.amitx-=2;
                        }
                        else
                        {
                            owner.dir=0;
                            owner.anim=0;
                        }
                        // Walk steps 0..2 draw one pose shifted half a width to the left, and
                        // steps 3..5 draw the other.
                        if(owner.walk<=2)
                            g.drawImage(owner.a1H,owner.amitx-(owner.a2.getWidth()/2),owner.bgy-128+owner.amity, 20);
                        else
                            g.drawImage(owner.a2H,owner.amitx,owner.bgy-128+owner.amity, 20);
                        owner.walk++;
                        if(owner.walk==6)
                            owner.walk=0; 
                        
                    }
                    else if(owner.dir==2)//right
                    {
                        // Walking right scrolls first and then walks. From bgx 0 it takes 110
                        // frames to reach -220, after which amitx goes from 34 to 116 in 41 more
                        // frames.
                        if(owner.bgx>-220)
                        {
                            owner.bgx-=2;   
                        }
                        else if(owner.bgx<=-220&&owner.amitx<116)
                        {
                           owner.amitx+=2; 
                        }
                        else
                        {
                            owner.dir=0;
                            owner.anim=0;
                        }
                        if(owner.walk<=2)
                            g.drawImage(owner.a1,owner.amitx-(owner.a2.getWidth()/2),owner.bgy-128+owner.amity, 20);
                        else
                            g.drawImage(owner.a2,owner.amitx,owner.bgy-128+owner.amity, 20);
                            owner.walk++;
                            if(owner.walk==6)
                                owner.walk=0; 
                    }
                    else if(owner.dir==3)//up
                    {
                        // The climb shows three poses by jump: 1..3, 4..6 and 7..11. The last two
                        // are drawn 27 pixels higher.
                        if(owner.jump<=3)
                            g.drawImage(owner.a3,owner.amitx,owner.amity, 20);
                        else if(owner.jump>=4&&owner.jump<=6)
                            g.drawImage(owner.a4,owner.amitx,owner.amity-27, 20);
                        else if(owner.jump>=7)
                            g.drawImage(owner.a5,owner.amitx,owner.amity-27, 20);
                        owner.jump++;
                        // At frame 12 the player lands one floor up. The new amity puts them on
                        // that ledge, and the idle code then moves the camera to the floor's
                        // height.
                        if(owner.jump==12)
                        {
                            if(owner.floor==0)
                            {
                                owner.floor=1;
                                owner.amity=50;
                            }
                            else if(owner.floor==1)
                            {
                                owner.floor=2;
                                owner.amity=1;
                            }
                            else if(owner.floor==2)
                            {
                                owner.floor=3;
                                owner.amity=-50;
                            }
                            owner.dir=0;
                            owner.jump=0;
                        }
                    }
                    else if(owner.dir==4)//down
                    {
                        // Climbing down reverses the poses and changes floor at frame 7, so the
                        // last frames already draw at the lower ledge.
                        if(owner.jump<=3)
                            g.drawImage(owner.a5,owner.amitx,owner.bgy-128+owner.amity+22, 20);
                        else if(owner.jump>=4&&owner.jump<=6)
                            g.drawImage(owner.a4,owner.amitx,owner.bgy-128+owner.amity+22, 20);
                        else if(owner.jump>=7)
                        {
                            if(owner.floor==3&&owner.jump==7)
                            {
                                owner.floor=2;
                                owner.amity=1;
                            }
                            else if(owner.floor==2&&owner.jump==7)
                            {
                                owner.floor=1;
                                owner.amity=50;
                            }
                            else if(owner.floor==1&&owner.jump==7)
                            {
                                owner.floor=0;
                                owner.amity=97;
                            }
                            g.drawImage(owner.a3,owner.amitx,owner.bgy-128+owner.amity+5, 20);
                        }
                        owner.jump++;
                        if(owner.jump==12)
                        {
                            owner.dir=0;
                            owner.jump=0;

                        }
                    }                    
                    if((owner.dir==5||owner.dir==0)&&owner.anim==0)//idle: scroll to the floor and stand
                    {
                        
                        // Each floor has a target bgy, 185 for floor 3, 134 for floor 2 and 128
                        // for floor 1, reached in steps of 2 pixels. Floor 0 leaves bgy as it is.
                        // For example, going from floor 2 to 3 takes 26 frames, and the last step
                        // reaches 186, which is clamped to 185.
                        if(owner.floor==3)
                        {
                            if(owner.bgy<185)
                            {
                                owner.bganim=1;
                                owner.bgy+=2;
                            }
                            if(owner.bgy>=185)
                            {
                                owner.bganim=0;
                                owner.bgy=185;
                            }
                        }
                        else if(owner.floor==2)
                        {
                            if(owner.bgy>134)
                            {
                                owner.bganim=1;
                                owner.bgy-=2;
                            }
                            else if(owner.bgy<=134)
                            {
                                owner.bganim=0;
                                owner.bgy=134;
                            }
                        }
                        else if(owner.floor==1)
                        {
                            if(owner.bgy>128)
                            {
                                owner.bganim=1;
                                owner.bgy-=2;
                            }
                            else if(owner.bgy<=128)
                            {
                                owner.bganim=0;
                                owner.bgy=128;
                            }
                        }
                        // The standing pose faces the last walking direction.
                        if(owner.lastdir==2)
                            g.drawImage(owner.a2,owner.amitx,owner.bgy-128+owner.amity, 20);
                        else if(owner.lastdir==1)
                            g.drawImage(owner.a2H,owner.amitx,owner.bgy-128+owner.amity, 20);
                    }
                    // A door opens only where the player stands in front of one. Each floor checks
                    // five windows in order, and a window whose door was opened already shows the
                    // empty-home notice instead. Outside every window the action ends at once.
                    if(owner.dir==5)//open door
                    {
                        if(owner.floor==3)
                        {
                            // Windows by scroll: door 1 at bgx 0..-10, door 2 at -67..-81, door 3
                            // at -136..-152, door 4 at -206..-220 with the player still at x 39 or
                            // less, and door 5 with the player at x 89..106, which only happens at
                            // the right end. Open doors are drawn at bgx plus 35, 105, 175, 245 or
                            // 315, matching the 70-pixel building spacing.
                            if(owner.f3d1==0&&owner.bgx<=0&&owner.bgx>=-10)
                            {
                                owner.anim++;
                                g.drawImage(owner.dooropen, owner.bgx+35, 0, 20);
                                if(owner.anim==2)
                                {
                                    // Top-floor doors rescue 4 or 5 people (nextInt%2 plus 4),
                                    // second-floor doors 2 or 3, and first-floor doors exactly 1.
                                    // The score is added only at anim 15, as dran*SCORE_DIV. For
                                    // example, dran=5 adds 50.
                                    owner.dran=Math.abs(owner.sRandom.nextInt()%2);
                                    owner.dran+=4;
                                    owner.doorpanel=1;                                                                                                   
                                }
                                else if(owner.anim==15)
                                {
                                    owner.tscore+=owner.dran*SCORE_DIV;
                                    owner.dir=0;
                                    owner.anim=0;                    
                                    owner.f3d1=1;
                                    owner.dran=0;
                                    owner.doorpanel=0;
                                }
                            }
                            else if(owner.f3d1==1&&owner.bgx<=0&&owner.bgx>=-10)
                            {
                                // Door already opened: only the panel shows and anim runs on, with
                                // no rescue and no score.
                                owner.doorpanel=2;
                                owner.anim++;
                            }
                            else if(owner.f3d2==0&&owner.bgx<=-67&&owner.bgx>=-81)
                            {
                                owner.anim++;
                                g.drawImage(owner.dooropen, owner.bgx+105, 0, 20);
                                if(owner.anim==2)
                                {
                                    owner.dran=Math.abs(owner.sRandom.nextInt()%2);
                                    owner.dran+=4;
                                    owner.doorpanel=1;  
                                }
                                else if(owner.anim==15)
                                {
                                    owner.tscore+=owner.dran*SCORE_DIV;
                                    owner.dir=0;
                                    owner.anim=0;                                                                                                           
                                    owner.f3d2=1;
                                   owner.dran=0;
                                    owner.doorpanel=0;
                                }
                            }
                            else if(owner.f3d2==1&&owner.bgx<=-67&&owner.bgx>=-81)
                            {
                                owner.doorpanel=2;
                                owner.anim++;
                            }
                            else if(owner.f3d3==0&&owner.bgx<=-136&&owner.bgx>=-152)
                            {
                                owner.anim++;
                                g.drawImage(owner.dooropen, owner.bgx+175, 0, 20);
                                if(owner.anim==2)
                                {
                                    owner.dran=Math.abs(owner.sRandom.nextInt()%2);
                                    owner.dran+=4;
                                    owner.doorpanel=1;  
                                }
                                else if(owner.anim==15)
                                {
                                    owner.tscore+=owner.dran*SCORE_DIV;
                                    owner.dir=0;
                                    owner.anim=0;                                                                                                             
                                    owner.f3d3=1;
                                   owner.dran=0;
                                    owner.doorpanel=0;
                                }
                            }
                            else if(owner.f3d3==1&&owner.bgx<=-136&&owner.bgx>=-152)
                            {
                               owner.doorpanel=2;
                                owner.anim++; 
                            }
                            else if(owner.f3d4==0&&owner.bgx<=-206&&owner.bgx>=-220&&owner.amitx<=39)
                            {
                                owner.anim++;
                                g.drawImage(owner.dooropen, owner.bgx+245, 0, 20);
                                if(owner.anim==2)
                                {
                                    owner.dran=Math.abs(owner.sRandom.nextInt()%2);
                                    owner.dran+=4;
                                    owner.doorpanel=1;  
                                }
                                else if(owner.anim==15)
                                {
                                    owner.tscore+=owner.dran*SCORE_DIV;
                                    owner.dir=0; 
                                    owner.anim=0;                                                                                
                                    owner.f3d4=1;
                                    owner.dran=0;
                                    owner.doorpanel=0;
                                }
                            }
                            else if(owner.f3d4==1&&owner.bgx<=-206&&owner.bgx>=-220&&owner.amitx<=39)
                            {
                               owner.doorpanel=2;
                                owner.anim++; 
                            }
                            else if(owner.f3d5==0&&owner.amitx<=106&&owner.amitx>=89)
                            {
                                owner.anim++;
                                g.drawImage(owner.dooropen, owner.bgx+315, 0, 20);
                                if(owner.anim==2)
                                {
                                    owner.dran=Math.abs(owner.sRandom.nextInt()%2);
                                    owner.dran+=4;
                                    owner.doorpanel=1; 
                                }
                                else if(owner.anim==15)
                                {
                                    owner.tscore+=owner.dran*SCORE_DIV;
                                    owner.dir=0; 
                                    owner.anim=0;                                                                                
                                    owner.f3d5=1;
                                   owner.dran=0;
                                    owner.doorpanel=0;
                                }
                            }
                            else if(owner.f3d5==1&&owner.amitx<=106&&owner.amitx>=89)
                            {
                                owner.doorpanel=2;
                                owner.anim++;
                            }
                            else
                            {
                                owner.dir=0;
                                owner.anim=0;
                            }
                        }
                        else if(owner.floor==2)
                        {
                            // Floor 2 uses the same windows and rescues 2 or 3 people per door.
                            if(owner.f2d1==0&&owner.bgx<=0&&owner.bgx>=-10)
                            {
                                owner.anim++;
                                g.drawImage(owner.dooropen, owner.bgx+35, 0, 20);
                                if(owner.anim==2)
                                {
                                    owner.dran=Math.abs(owner.sRandom.nextInt()%2);
                                    owner.dran+=2;
                                    owner.doorpanel=1;  
                                }
                                else if(owner.anim==15)
                                {
                                    owner.tscore+=owner.dran*SCORE_DIV;
                                    owner.dir=0; 
                                    owner.anim=0;                                                                                
                                    owner.f2d1=1;
                                    owner.dran=0;
                                    owner.doorpanel=0;
                                }
                            }
                            else if(owner.f2d1==1&&owner.bgx<=0&&owner.bgx>=-10)
                            {
                                owner.doorpanel=2;
                                owner.anim++;
                            }
                            else if(owner.f2d2==0&&owner.bgx<=-67&&owner.bgx>=-81)
                            {
                                 owner.anim++;
                                g.drawImage(owner.dooropen, owner.bgx+105, 0, 20);
                                if(owner.anim==2)
                                {
                                    owner.dran=Math.abs(owner.sRandom.nextInt()%2);
                                    owner.dran+=2;
                                    owner.doorpanel=1; 
                                }
                                else if(owner.anim==15)
                                {
                                    owner.tscore+=owner.dran*SCORE_DIV;
                                    owner.dir=0;
                                    owner.anim=0;                                                                                 
                                    owner.f2d2=1;
                                    owner.dran=0;
                                    owner.doorpanel=0;
                                }
                            }
                            else if(owner.f2d2==1&&owner.bgx<=-67&&owner.bgx>=-81)
                            {
                                   owner.doorpanel=2;
                                    owner.anim++;
                            }
                            else if(owner.f2d3==0&&owner.bgx<=-136&&owner.bgx>=-152)
                            {
                                owner.anim++;
                                g.drawImage(owner.dooropen, owner.bgx+175, 0, 20);
                                if(owner.anim==2)
                                {
                                    owner.dran=Math.abs(owner.sRandom.nextInt()%2);
                                    owner.dran+=2;
                                    owner.doorpanel=1;  
                                }
                                else if(owner.anim==15)
                                {
                                    owner.tscore+=owner.dran*SCORE_DIV;
                                    owner.dir=0; 
                                    owner.anim=0;                                                                                
                                    owner.f2d3=1;
                                   owner.dran=0;
                                    owner.doorpanel=0;
                                }
                            }
                            else if(owner.f2d3==1&&owner.bgx<=-136&&owner.bgx>=-152)
                            {
                                   owner.doorpanel=2;
                                    owner.anim++;
                            }
                            else if(owner.f2d4==0&&owner.bgx<=-206&&owner.bgx>=-220&&owner.amitx<=39)
                            {
                                 owner.anim++;
                                g.drawImage(owner.dooropen, owner.bgx+245, 0, 20);
                                if(owner.anim==2)
                                {
                                    owner.dran=Math.abs(owner.sRandom.nextInt()%2);
                                    owner.dran+=2;
                                    owner.doorpanel=1; 
                                }
                                else if(owner.anim==15)
                                {
                                    owner.tscore+=owner.dran*SCORE_DIV;
                                    owner.dir=0;
                                    owner.anim=0;                                                                                 
                                    owner.f2d4=1;
                                   owner.dran=0;
                                    owner.doorpanel=0;
                                }
                            }
                            else if(owner.f2d4==1&&owner.bgx<=-206&&owner.bgx>=-220&&owner.amitx<=39)
                            { 
                               owner.doorpanel=2;
                               owner.anim++; 
                            }
                            else if(owner.f2d5==0&&owner.amitx<=106&&owner.amitx>=89)
                            {
                                owner.anim++;
                                g.drawImage(owner.dooropen, owner.bgx+315, 0, 20);
                                if(owner.anim==2)
                                {
                                    owner.dran=Math.abs(owner.sRandom.nextInt()%2);
                                    owner.dran+=2;
                                    owner.doorpanel=1; 
                                }
                                else if(owner.anim==15)
                                {
                                    owner.tscore+=owner.dran*SCORE_DIV;
                                    owner.dir=0;  
                                    owner.anim=0;                                                                               
                                    owner.f2d5=1;
                                   owner.dran=0;
                                    owner.doorpanel=0;
                                }
                            }
                            else if(owner.f2d5==1&&owner.amitx<=106&&owner.amitx>=89)
                            {
                                    owner.doorpanel=2;
                                    owner.anim++;
                            }
                            else
                            {
                                owner.dir=0;
                                 owner.anim=0;
                            }
                        }
                        else if(owner.floor==1)
                        {
                            // Floor 1 draws the open door 42 pixels lower and always rescues one
                            // person.
                            if(owner.f1d1==0&&owner.bgx<=0&&owner.bgx>=-10)
                            {
                                owner.anim++;
                                g.drawImage(owner.dooropen, owner.bgx+35, 42, 20);
                                if(owner.anim==2)
                                {
                                    owner.dran=1;
                                    owner.doorpanel=1;  
                                }
                                else if(owner.anim==15)
                                {
                                    owner.tscore+=owner.dran*SCORE_DIV;
                                    owner.dir=0;  
                                    owner.anim=0;
                                    owner.f1d1=1;
                                    owner.dran=0;
                                    owner.doorpanel=0;
                                }
                            }
                            else if(owner.f1d1==1&&owner.bgx<=0&&owner.bgx>=-10)
                            {
                                    owner.doorpanel=2;
                                    owner.anim++;
                            }
                            else if(owner.f1d2==0&&owner.bgx<=-67&&owner.bgx>=-81)
                            {
                                owner.anim++;
                                g.drawImage(owner.dooropen, owner.bgx+105, 42, 20);
                                if(owner.anim==2)
                                {
                                    owner.dran=1;
                                    owner.doorpanel=1; 
                                }
                                else if(owner.anim==15)
                                {
                                    owner.tscore+=owner.dran*SCORE_DIV;
                                    owner.dir=0;   
                                    owner.anim=0;
                                    owner.f1d2=1;
                                    owner.dran=0;
                                    owner.doorpanel=0;
                                }
                            }
                            else if(owner.f1d2==1&&owner.bgx<=-67&&owner.bgx>=-81)
                            {
                                   owner.doorpanel=2;
                                    owner.anim++;
                            }
                            else if(owner.f1d3==0&&owner.bgx<=-136&&owner.bgx>=-152)
                            {
                                owner.anim++;
                                g.drawImage(owner.dooropen, owner.bgx+175, 42, 20);
                                if(owner.anim==2)
                                {
                                    owner.dran=1;
                                    owner.doorpanel=1;  
                                }
                                else if(owner.anim==15)
                                {
                                    owner.tscore+=owner.dran*SCORE_DIV;
                                    owner.dir=0;  
                                    owner.anim=0;
                                    owner.f1d3=1;
                                    owner.dran=0;
                                    owner.doorpanel=0;
                                }
                            }
                            else if(owner.f1d3==1&&owner.bgx<=-136&&owner.bgx>=-152)
                            { 
                                   owner.doorpanel=2;
                                        owner.anim++;
                            }
                            else if(owner.f1d4==0&&owner.bgx<=-206&&owner.bgx>=-220&&owner.amitx<=39)
                            {
                                 owner.anim++;
                                g.drawImage(owner.dooropen, owner.bgx+245, 42, 20);
                               if(owner.anim==2)
                                {
                                    owner.dran=1;
                                    owner.doorpanel=1;  
                                }
                                else if(owner.anim==15)
                                {
                                    owner.tscore+=owner.dran*SCORE_DIV;
                                    owner.dir=0;   
                                    owner.anim=0;
                                    owner.f1d4=1;
                                    owner.dran=0;
                                    owner.doorpanel=0;
                                }
                            }
                            else if(owner.f1d4==1&&owner.bgx<=-206&&owner.bgx>=-220&&owner.amitx<=39)
                            { 
                               owner.doorpanel=2;
                                owner.anim++; 
                            }
                            else if(owner.f1d5==0&&owner.amitx<=106&&owner.amitx>=89)
                            {
                                owner.anim++;
                                g.drawImage(owner.dooropen, owner.bgx+315, 42, 20);
                                if(owner.anim==2)
                                {
                                    owner.dran=1;
                                    owner.doorpanel=1;  
                                }
                                else if(owner.anim==15)
                                {
                                    owner.tscore+=owner.dran*SCORE_DIV;
                                    owner.dir=0;   
                                    owner.anim=0;
                                    owner.f1d5=1;
                                    owner.dran=0;
                                    owner.doorpanel=0;
                                }
                            }
                            else if(owner.f1d5==1&&owner.amitx<=106&&owner.amitx>=89)
                            { 
                                   owner.doorpanel=2;
                                    owner.anim++;
                            }
                            else
                            { 
                                owner.dir=0;
                                owner.anim=0;
                            }
                        }
                        else if(owner.floor==0)
                        { 
                            // Street level has no doors, so a door action there ends at once.
                            owner.dir=0;
                            owner.anim=0;
                        }
                    }                                                                  
                    // Fences are drawn after the player, so they appear in front of the player on
                    // every ledge.
                    for( int i = 0; i < 5; i++ ) //fences
                    {
                        if(owner.bgx+( i * 70 )+owner.fence.getWidth() > -1 && owner.bgx+( i * 70 ) < 129 )
                        {
                            g.drawImage(owner.fence, owner.bgx+ ( i * 70 ), owner.bgy- 
                            (owner.house.getHeight()+owner.entrance.getHeight()), 20);
                            g.drawImage(owner.fence, owner.bgx+ ( i * 70 ), owner.bgy-owner.house.getHeight()*3, 20);
                            g.drawImage(owner.fence, owner.bgx+ ( i * 70 ), owner.bgy-owner.house.getHeight()*4, 20);
                        }
                    }
                    // doorpanel 1 shows the rescued count for frames 2..14 of the door action.
                    // doorpanel 2 shows the empty-home notice until anim 15.
                    if(owner.doorpanel==1)//saved
                    {
                    // Anchor 17 is TOP|HCENTER, so the picture is centred, and the 15-pixel strip
                    // under it holds the count.
                    g.drawImage(owner.saved, owner.width/2, owner.height/2-
                    owner.saved.getHeight()/2, 17);
                    g.setColor(0x000000);
                    g.fillRect(owner.width/2-owner.saved.getWidth()/2, 
                    owner.height/2+owner.saved.getHeight()/2, owner.saved.getWidth(),15);
                    g.setColor(0xffffff);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.drawString("Rescued:"+owner.dran, owner.width/2+1, owner.height/2+owner.saved.getHeight()/2+3, 17);
                    g.setColor(0xffffff);
                    g.drawRect(owner.width/2-owner.saved.getWidth()/2, owner.height/2-owner.saved.getHeight()
                    /2, owner.saved.getWidth(), owner.saved.getHeight()+15); 
                    // The sound starts at anim 3, the second frame of the panel, and only when
                    // sound is 0.
                    if(owner.anim==3&&owner.sound==0)
                    {
                        try 
                        {
                        owner.sndsave.stop();
                        owner.sndsave.start();
                        } 
                        catch (Exception e) {}
                    }
                    }
                    else if(owner.doorpanel==2)//no home
                    {
                        // Empty-home notice: a yellow strip with centred text across the middle of
                        // the screen.
                        g.setColor(0xffcc00); 
                        g.fillRect(10, owner.height/2-3, 108, 15);
                        g.drawImage(owner.amit, 0, 0, 20);
                        g.setColor(0);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        g.drawString("Nobody Is Home", owner.width/2, owner.height/2, 17);
                        if (owner.anim==15)
                        {
                            owner.dir=0;
                            owner.anim=0;
                            owner.doorpanel=0;
                        }
                    }
                // Status bar at the bottom: a line for the track, the yellow target dot and the
                // red chaser dot.
                g.setColor(0xffffff);
                g.drawLine(20, owner.height-3, 108, owner.height-3);
                g.setColor(0xffcc00);
                g.fillArc(owner.reachx, owner.height-8, 6, 6, 0, 360); 
                g.setColor(0xff0000);
                g.fillArc(owner.chasex, owner.height-8, 6, 6, 0, 360); 
                // The chase stops while the entry overlay is up and while a door action runs,
                // because each keeps omtime or anim non-zero.
                if(owner.omtime==0&&owner.anim==0)
                {
                    owner.chasecnt++;
                    if(owner.chasecnt%5==0)
                    {
                    owner.chasex++;
                    // Capture ends the game once the right edge of the 6-pixel chaser dot reaches
                    // the target dot.
                    if(owner.chasex+6>=owner.reachx)//game over
                    {
                        if(owner.sound==0)
                        { 
                            try 
                            {
                            owner.sndover.stop();
                            owner.sndover.start();
                            } 
                            catch (Exception e) {}
                        }
                        owner.in=3;
                    }
                    }
                }                   
                // Entry overlay with one of two lines picked by omran. The first move, climb or
                // door key clears omtime and removes it.
                if(owner.omtime==1)//ompuri
                {
                    g.setColor(0x000000);
                    g.fillRect(0, 0, owner.width, owner.ompuri.getHeight());
                    g.drawImage(owner.ompuri, 0, 0, 20);
                    g.setColor(0xffffff);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    if(owner.omran==1)
                    {
                        g.drawString("Kabhi kabhi, logo", owner.ompuri.getWidth()+1, 2, 20);
                        g.drawString("ko apna gussa", owner.ompuri.getWidth()+1, 13, 20);
                        g.drawString("dikhana chahiye.", owner.ompuri.getWidth()+1, 24, 20);
                    }
                    else if(owner.omran==2)
                    {
                        g.drawString("Khatre se door", owner.ompuri.getWidth()+1, 2, 20);
                        g.drawString("raho, Dev.Tum", owner.ompuri.getWidth()+1, 13, 20);
                        g.drawString("aag mein ghee", owner.ompuri.getWidth()+1, 24, 20);
                        g.drawString("dal rahe ho.", owner.ompuri.getWidth()+1, 35, 20);
                    }
                }
        }
        else if(owner.in==3)//game over/complete
        {
            // Game over. The screen is chosen by time alone: a full day shows the mission summary,
            // and anything less shows the capture screen. FIRE or Main Menu then goes through End.
            g.setColor(0x000000);                                                                                      
            g.fillRect(0, 0, owner.width, owner.height);                                                                                                
            g.setColor(0xff0000);
            if(owner.time>23)
            {
                owner.time=24;
                g.setColor(0xffffff);
                g.fillRect(10, 2, 108, 112);
                g.setColor(0x000000);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Commissioner Dev", 20, 5, 20);
                g.drawString("Pratap Singh", 20, 17, 20);
                g.drawString("Mission Details-", 20, 35, 20);
                g.drawString("Riots Fought: "+owner.riots, 20, 47, 20);
                // Every rescued person is worth 10 points, so lives saved is recovered as
                // tscore/SCORE_DIV.
                g.drawString("Lives Saved: "+(owner.tscore/SCORE_DIV), 20, 59, 20);
                g.drawString("Score: "+owner.tscore, 45, 71, 20);
                g.drawImage(owner.amit, 10, 114-owner.amit.getHeight(), 20);
            }
            else
            {
                g.setColor(0xffffff);
                g.fillRoundRect(3, 55, 123, 50, 15, 15);
                g.drawImage(owner.fardeen, 3, 105-owner.fardeen.getHeight(), 20);       
                g.setColor(0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Commissioner Dev", 1+owner.fardeen.getWidth()+1, 58, 20);
                g.drawString("Pratap Singh,", 3+owner.fardeen.getWidth()+1, 70, 20);
                g.drawString("ab mein tumhe", 3+owner.fardeen.getWidth()+1, 82, 20);
                g.drawString("nahi chhodoonga.", 1+owner.fardeen.getWidth()+1, 94, 20);
            } 
            g.setColor(0xff0000);  
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.drawString("GAME OVER", owner.width/2, owner.height-13, 17);
        }        
        // Time and score panel, shown on the place list and on the capture screen.
        if((owner.in==0)||(owner.in==3&&owner.time<24))//time/score panel
        {
            g.setColor(0xff0000);
            g.drawRect(75, 2, 48,14);
            g.setColor(0xffffff);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            // Hours below 10 get a leading zero, so 5 shows as 05 : 00, and that text is drawn one
            // pixel lower.
            if(owner.time>9)
                g.drawString(""+owner.time+" : 00", 77, 5, 20);
            else
                g.drawString("0"+owner.time+" : 00", 77, 6, 20);
            g.setColor(0xff0000);
            g.drawRect(55, 26, 70,14);
            g.setColor(0xffffff);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.drawString("Score: "+owner.tscore, 57, 30, 20);
        }
        // Pause overlay drawn over any phase. scroll stops repainting while paused, so the overlay
        // comes from the repaint that the '*' handler requests.
        if( owner.checkPause )//pause
        {
            g.setColor( 0xff0000 );
            g.fillRect( 0, 48, owner.width, 12 );
            g.setColor( 0xffffff);
            g.setFont( Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.drawString( "Game Paused. Press *", owner.width / 2, 50, 17 );
        }
        // paintcnt counts painted frames up to 5. scroll treats a hidden canvas as paused only
        // after five frames, so the first frames after showing it cannot auto-pause.
        owner.paintcnt++;
        if(owner.paintcnt>=5)
            owner.paintcnt=5;
    }
	public void scroll()
	{	
		// Called on each tick while screen is 10. A canvas still hidden after five painted frames
		// turns on pause, for example when another screen covers the game. Otherwise an unpaused
		// game gets one repaint, which is one game frame.
		if(!owner.gameCanvas.isShown()&&owner.paintcnt==5)
		{	
			owner.checkPause=true;
		}
		else if(!owner.checkPause)
		{
		    repaint();
		}
	}
public void keyPressed(int keyCode)
{  
	// Keys are matched by game action, and every key except '*' is ignored while paused. The phase
	// and whether the player is idle decide what each key does.
	switch ( getGameAction(keyCode) )
        {
            case UP:
                if(!owner.checkPause)
                {
                    // On the place list UP moves the cursor up and wraps from 0 to 5.
                    if(owner.in==0)
                    {
                    owner.splace--;
                    if(owner.splace==-1)
                        owner.splace=5;
                    }
                    else if(owner.in==2&&owner.dir==0&&owner.floor<3&&owner.anim==0&&owner.bganim==0)
                    {
                        // Starts a climb up. Clearing omtime removes the entry overlay and lets
                        // the chase run.
                        owner.dir=3;
                        owner.jump=1;
                        owner.omtime=0;
                    }
                }
		break;
            case DOWN:
                if(!owner.checkPause)
                {
                    if(owner.in==0)
                    {
                    owner.splace++;
                    if(owner.splace==6)
                       owner.splace=0;
                    }
                    else if(owner.in==2&&owner.dir==0&&owner.floor>0&&owner.anim==0&&owner.bganim==0)
                    {
                        // Starts a climb down. floor greater than 0 keeps the street as the lowest
                        // level.
                        owner.dir=4;
                        owner.jump=1;
                        owner.omtime=0;
                    }
                }
		break;
            case RIGHT:
                if(!owner.checkPause)
                {
                    // A walk starts only from idle, and keyReleased ends it.
                    if(owner.in==2&&owner.dir==0&&owner.anim==0&&owner.bganim==0)
                    {
                        owner.dir=2;
                        owner.lastdir=2;
                        owner.omtime=0;
                    }
                }
		break;
            case LEFT:
                if(!owner.checkPause)
                {
                    if(owner.in==2&&owner.dir==0&&owner.anim==0&&owner.bganim==0)
                    {
                        owner.dir=1;
                        owner.lastdir=1;
                        owner.omtime=0;
                    }
                }
		break;            
            case FIRE:
                if(!owner.checkPause)
                {
                    // The first FIRE after the phone frames opens the list, and the next one picks
                    // a place.
                    if(owner.in==0)//select
                    { 
                        if(owner.clue==1)
                        {
                        // The right place for each target is a fixed index: ran 0 is place 1, 1 is
                        // 3, 2 is 4 and 3 is 5.
                        if((owner.ran==0&&owner.splace==1)||(owner.ran==1&&owner.splace==3)//hit
                        ||(owner.ran==2&&owner.splace==4)||(owner.ran==3&&owner.splace==5))
                        {
                           // A hit resets the street, shows the entry overlay, counts the riot and
                           // costs 3 hours. For example, eight hits in a row use up 24 hours.
                           owner.omran=Math.abs(owner.sRandom.nextInt()%2);
                           owner.omran++;
                           owner.gamevars();
                           owner.omtime=1;
                           owner.riots++;
                           // time counts hours out of 24. The KEY_NUM0 handlers and the
                           // game-over screen treat time>23 as the day being used up.
                           owner.time+=3;
                           owner.in=2;
                        }
                        else
                        {
                           // A miss costs 2 hours and shows the quiet-place screen. clue and ran
                           // stay as they are, so '0' returns to the same list with the same
                           // target.
                           owner.time+=2;
                           owner.in=1;
                           owner.peaceran=Math.abs(owner.sRandom.nextInt()%2);
                           owner.peaceran++;
                           if(owner.sound==0)
                            {
                             try 
                             {
                             owner.sndpeace.stop();
                             owner.sndpeace.start();
                             } 
                             catch (Exception e) {}
                            }
                        }
                    }
                    else if(owner.clue==0&&owner.phonecnt>=10)
                       owner.clue=1;
                }
                else if(owner.in==2&&owner.anim==0&&owner.dir==0&&owner.bganim==0)//open door
                {
                    // Starts a door action at anim 1. The door code in paint decides whether a
                    // door is there.
                    owner.omtime=0;
                    owner.dir=5;
                    owner.anim=1;
                }
                else if(owner.in==3)//gameover/win
                {
                    // FIRE on game over ends the game and shows the submit prompt.
                    owner.gameend=1;
                    owner.End();
                }
                }
		break; 
            default:    
                if(!owner.checkPause)
                {
                    // KEY_NUM0 is '0'. During a rescue it works only at street level (floor 0);
                    // on the peace screen it always works. Once the day is used up it leads to
                    // game over instead of the place list.
                    if(keyCode==KEY_NUM0)//peaceback
                    {
                    if(owner.in==2&&owner.floor==0)
                    {
                        if(owner.time>23)
                             owner.in=3;
                        else
                        {
                            // Leaving a riot sets up a new target: ran -1 rolls one, and clue and
                            // clueran at 0 bring back the phone. gamevars already cleared phonecnt
                            // when the riot began.
                            owner.ran=-1;
                            owner.in=0;
                            owner.clue=0;
                            owner.clueran=0;
                        }
                    }
                    else if(owner.in==1)
                    {
                        // From the quiet-place screen '0' goes back to the list, or to game over
                        // once the day is used up.
                        if(owner.time>23)
                        { 
                            if(owner.sound==0)
                            {
                             try 
                             {
                             owner.sndover.stop();
                             owner.sndover.start();
                             } 
                             catch (Exception e) {}
                            }
                            owner.in=3;
                        }
                        else
                            owner.in=0;
                    }
                }
                }
                // KEY_STAR is '*'. It toggles pause even while paused, since it sits outside the
                // pause check.
                if(keyCode==KEY_STAR)
                {
                     owner.checkPause=!owner.checkPause;
                    repaint();
                }
		break;
	}		
}	
/**
 * Releasing LEFT or RIGHT ends a walk in that direction, unless another action has already taken
 * over.
 */
public void keyReleased(int keyCode)
{
                switch (getGameAction(keyCode) ) {
		case RIGHT:
                    if(!owner.checkPause)
                    {
                        if(owner.in==2&&owner.anim==0&&owner.dir==2&&owner.bganim==0)
                        {                      
                            owner.dir=0;
                        }
                    }
                        break;
		case LEFT:
                    if(!owner.checkPause)
                    {
                        if(owner.in==2&&owner.anim==0&&owner.dir==1&&owner.bganim==0)
                        {                     
                            owner.dir=0;
                        }
                    }
                        break;
            }
  }
}
/**
 * Timer task that forwards each tick by screen: 10 goes to the game canvas, 12 to the score list,
 * 11 to the submit form, and any other value to the intro canvas. It runs on the timer thread, so
 * the scroll methods it calls run there as well.
 */
static class FieldMover extends TimerTask {
	private final Dev_SE1 owner;
	/** FieldMover class constructor */
	FieldMover(Dev_SE1 owner) {
		this.owner = owner; 
	}
	/** Passes each timer tick to the active screen */ 
	public void run(){
		if(owner.screen==10)
				owner.gameCanvas.scroll();
		else if(owner.screen==12)
				owner.shwScr.scroll();
		else if(owner.screen==11)
				owner.subPts.scroll();
		else 
				owner.intro.scroll();
	}
}
/**
 * Canvas for everything outside the game. Its paint draws by screen and moves the splash and title
 * along, scroll applies the one-shot key flags to change the screen or selection, and keyPressed
 * sets those flags.
 */
public static class Intro extends Canvas
{
	private final Dev_SE1 owner;
	public Intro(Dev_SE1 owner)
		{
	            this.owner=owner;
		}
        public void paint(Graphics g)
		{
	    // count rises on every paint but is read only on the splash.
	    owner.count++;
            if(owner.screen==0)//intro
		{
                g.setColor(0xff,0x00,0x00); 
                g.fillRect(0, 0, owner.width, owner.height);
                g.setColor(0x00,0x00,0x00);
                // The black progress bar grows 5 pixels per frame inside a 105-pixel outline. At
                // count 21 it is full, and the title follows.
                g.fillRect(12, 118  , owner.count*5, 5);
                g.setColor(0xff,0xb4,0x00); 
                g.drawRect(12, 118  , 105, 5);
                g.setColor(0xffffff);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Brought to you by", owner.width/2, 30, 17);
                g.drawString("Brightplay", owner.width/2, 42, 17);
                if(owner.count>20)
                {
                owner.screen=1;
                owner.count=0;
                owner.introWait=0;
                try 
                {
                owner.sndintro.stop();
                owner.sndintro.start();
                } 
                catch (Exception e) {}
                }
		}
            else if(owner.screen==1)//intro 
		{
                owner.introcnt++;
                // keyPressed accepts FIRE only while fire is 0, so clearing it on every title
                // frame is what opens FIRE after the splash.
                owner.fire=0;
                // The two menu pictures load on the first title frame.
                if(owner.introcnt==1)
                {
                    try {
                    owner.imgintro=Image.createImage("/imgintro.png");
                    owner.imgmenu=Image.createImage("/imgmenu.png");
                }
                    catch (Exception e){
                    e.printStackTrace();
                }
                }
                g.drawImage(owner.imgintro, 0, 0, 20);
                // The down arrow blinks. After the first pass introcnt cycles 2..9, and the arrow
                // is hidden when introcnt is a multiple of 5.
                if(owner.introcnt%5!=0)
                    g.drawImage(owner.adown, 7, 115, 20);
                if(owner.introcnt>=10)
                owner.introcnt=2;
                // introWait 5 marks the title as up, and scroll treats FIRE as going to the menu
                // only then.
                owner.introWait=5;
            }
            else if(owner.screen==2)//menu
		{
                // Opening the menu resets the page, so each help screen starts on its first page.
                owner.page=0;
                owner.tanim=0;
                g.drawImage(owner.imgintro, 0, 0, 20);
                g.setColor(0);
                g.fillRect(0, 115, owner.width, owner.height);
                // The arrows shift one pixel inward for cnt 10..12 of each 13-frame cycle.
                if(owner.cnt<10)
                {
                    g.drawImage(owner.aleft, 

                    1, owner.hpos, 20);
                    g.drawImage(owner.aright, 116, owner.hpos, 20);                    
                }
                else if (owner.cnt>=10)
                {            
                    g.drawImage(owner.aleft, 2, owner.hpos, 20);
                    g.drawImage(owner.aright, 115, owner.hpos, 20);
                }
                owner.cnt++;
                if (owner.cnt>12)
                {
                    owner.cnt=0;   
                }
                g.setColor(0xffffff);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                // The text of row 1 depends on game and gameend: Continue2play while a game is
                // under way, Play Again after a finished game, and Start2play otherwise.
                if(owner.selectno == 1&&owner.next==2)
                {
                    if(owner.game==1&&owner.gameend==1)
                        g.drawString("Continue2play", owner.width/2, owner.hpos+3, 17);
                    else if(owner.game!=1&&owner.gameend==1)
                        g.drawString("Play Again", owner.width/2, owner.hpos+3, 17);
                    else if(owner.game==1&&owner.gameend!=1)
                        g.drawString("Continue2play", owner.width/2, owner.hpos+3, 17);
                    else if(owner.game!=1&&owner.gameend!=1)
                        g.drawString("Start2play", owner.width/2, owner.hpos+3, 17);
                }
                else if(owner.selectno == 2&&owner.next==2)
                    g.drawString("Game2play", owner.width/2, owner.hpos+3, 17);
                else if(owner.selectno == 3&&owner.next==2)
                    g.drawString("How2play", owner.width/2, owner.hpos+3, 17);
                else if(owner.selectno == 4&&owner.next==2)
                    g.drawString("The Cast", owner.width/2, owner.hpos+3, 17);
                else if(owner.selectno == 5&&owner.next==2)
                    g.drawString("Top Score", owner.width/2, owner.hpos+3, 17);
                else if(owner.selectno == 6&&owner.next==2)
                {
                    if(owner.sound == 0)
                         g.drawString("Sound ON", owner.width/2, owner.hpos+3, 17);
                    else
                        g.drawString("Sound OFF", owner.width/2, owner.hpos+3, 17);
                }
                else if(owner.selectno == 7&&owner.next==2)
                    g.drawString("Hall of Fame", owner.width/2, owner.hpos+3, 17);
                else if(owner.selectno == 8&&owner.next==2)
                    g.drawString("About", owner.width/2, owner.hpos+3, 17);
                else if(owner.selectno == 9&&owner.next==2)
                    g.drawString("Exit", owner.width/2, owner.hpos+3, 17);
                else if(owner.next<2)
                {
                    // After a selection change the menu picture shows for two frames before the
                    // new label appears.
                    owner.next++;
                    g.drawImage(owner.imgmenu, owner.width/2, owner.hpos+3, 17);
                }
            }
            else if(owner.screen == 3)
		{
                owner.tanim++;
                g.setColor(0);
                g.fillRect(0, 0, owner.width, owner.height);	
                g.setColor(0xffffff);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                
                        // UP and DOWN in keyPressed change the page and clamp it.
                        if(owner.page==0)
                        {
                            g.drawString("Game2play", owner.width/2, 5, 17);
                            g.drawString("Commissioner Dev", 1, 20, 20);
                            g.drawString("Pratap Singh", 1, 30, 20);
                            g.drawString("(Amitabh Bachchan),", 1, 40, 20);
                            g.drawString("your mission has just", 1, 50, 20);
                            g.drawString("arrived. Riots engulf the", 1, 60, 20);
                            g.drawString("city. While Special", 1, 70, 20);
                            g.drawString("Commissioner Tejinder", 1, 80, 20);
                            g.drawString("Khosla (Om Puri)", 1, 90, 20);
                            g.drawString("constantly tries to", 1, 100, 20);
                            g.drawImage(owner.adown, owner.width/2, 120, 17);
                        }
                        else if(owner.page==1)
                        {
                            g.drawImage(owner.aup, owner.width/2, 5, 17);
                            g.drawString("discourage you, your", 1, 20, 20);
                            g.drawString("informants try to", 1, 30, 20);
                            g.drawString("keep you in high", 1, 40, 20);
                            g.drawString("spirits by letting", 1, 50, 20);
                            g.drawString("you know where riots", 1, 60, 20);
                            g.drawString("will strike next.", 1, 70, 20);
                            g.drawString("You must go to the", 1, 80, 20);
                            g.drawString("riot affected areas &", 1, 90, 20);
                            g.drawString("rescue innocent", 1, 100, 20);
                            g.drawImage(owner.adown, owner.width/2, 120, 17);
                    }
                        else if(owner.page==2)
                        {
                        g.drawImage(owner.aup, owner.width/2, 5, 17);
                        g.drawString("people from their", 1, 20, 20);
                        g.drawString("burning homes.", 1, 30, 20);
                        g.drawString("However, watch out", 1, 40, 20);
                        g.drawString("for Farhaan", 1, 50, 20);
                        g.drawString("(Fardeen Khan) &", 1, 60, 20);
                        g.drawString("avoid him by all", 1, 70, 20);
                        g.drawString("means possible. He", 1, 80, 20);
                        g.drawString("thinks you are", 1, 90, 20);
                        g.drawString("responsible for his", 1, 100, 20);
                        g.drawImage(owner.adown, owner.width/2, 120, 17);
                    }
                        else if(owner.page==3)
                        {
                        g.drawImage(owner.aup, owner.width/2, 5, 17);
                        g.drawString("father's death &", 1, 20, 20);
                        g.drawString("wants revenge. Hurry", 1, 30, 20);
                        g.drawString("Commissioner Dev, you", 1, 40, 20);
                        g.drawString("only have one day to", 1, 50, 20);
                        g.drawString("complete your mission", 1, 60, 20);
                        g.drawString("& each place you", 1, 70, 20);
                        g.drawString("visit costs you", 1, 80, 20);
                        g.drawString("anything from 2-3", 1, 90, 20);
                        g.drawString("hours!", 1, 100, 20);                        
                    }
		}
            else if(owner.screen == 4)
		{
                g.setColor(0);
                g.fillRect(0, 0, owner.width, owner.height);	
                g.setColor(0xffffff);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                if(owner.page==0)
                        {
                        g.drawString("How2play", owner.width/2, 5, 17);
                        g.drawString("Reaching The Riots:", 1, 20, 20);
                        g.drawString("KEY 2/UP: Move up the", 1, 30, 20);
                        g.drawString("selection.", 1, 40, 20);
                        g.drawString("KEY 8/DOWN: Move down", 1, 50, 20);
                        g.drawString("the selection.", 1, 60, 20);
                        g.drawString("KEY 5: Make a", 1, 70, 20);
                        g.drawString("selection.", 1, 80, 20);
                        g.drawString("In Rescue Mode:", 1, 90, 20);
                        g.drawString("KEY 4/LEFT: Move", 1, 100, 20);
                        g.drawImage(owner.adown, owner.width/2, 120, 17);
                    }
                        else if(owner.page==1)
                        {
                            g.drawImage(owner.aup, owner.width/2, 5, 17);
                            g.drawString("left.", 1, 20, 20);
                            g.drawString("KEY 6/RIGHT: Move", 1, 30, 20);
                            g.drawString("right.", 1, 40, 20);
                            g.drawString("KEY 2/UP: Climb up to", 1, 50, 20);
                            g.drawString("the next ledge.", 1, 60, 20);
                            g.drawString("KEY 8/DOWN: Climb", 1, 70, 20);
                            g.drawString("down to the previous", 1, 80, 20);
                            g.drawString("ledge. KEY 5: Open a", 1, 90, 20);
                            g.drawString("door & rescue people.", 1, 100, 20);
                            g.drawImage(owner.adown, owner.width/2, 120, 17);
                    }
                        else if(owner.page==2)
                        {
                        g.drawImage(owner.aup, owner.width/2, 5, 17);
                        g.drawString("KEY 0: Return to the", 1, 15, 20);
                        g.drawString("location menu. Earn", 1, 25, 20);
                        g.drawString("10 points for each", 1, 35, 20);
                        g.drawString("person rescued. Watch", 1, 45, 20);
                        g.drawString("your status bar, it", 1, 55, 20);
                        g.drawString("displays distance", 1, 65, 20);
                        g.drawString("between you &", 1, 75, 20);
                        g.drawString("Farhaan. Climb down", 1, 85, 20);
                        g.drawString("the riot affected", 1, 95, 20);
                        g.drawString("building to return", 1, 105, 20);
                        g.drawImage(owner.adown, owner.width/2, 120, 17);
                    }
                        else if(owner.page==3)
                        {
                        g.drawImage(owner.aup, owner.width/2, 5, 17);
                        g.drawString("to location menu", 1, 15, 20);
                        g.drawString("before Farhaan", 1, 25, 20);
                        g.drawString("reaches you & keep a", 1, 35, 20);
                        g.drawString("close eye on time as", 1, 45, 20);
                        g.drawString("well, your mission", 1, 55, 20);
                        g.drawString("ends in 24 hours.", 1, 65, 20);
                    }
                
		}
            else if(owner.screen == 5)
		{
                g.setColor(0);
                g.fillRect(0, 0, owner.width, owner.height);	
                if(owner.page==0)
                        {
                            g.setColor(0xffcc00);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                            g.drawString("Starring", 15, 1, 20);
                            g.setColor(0xffffff);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                            g.drawString("Amitach Bachchan", 15, 11, 20);
                            g.drawString("Om Puri", 15, 21, 20);
                            g.drawString("Fardeen Khan", 15, 31, 20);
                            g.drawString("Kareena Kapoor", 15, 41, 20);
                            g.drawString("Amrish Puri", 15, 51, 20);
                            g.drawString("Rati Agnihotri", 15, 61, 20);
                            g.drawString("Milind Gunaji", 15, 71, 20);
                            g.drawString("Harsh Chaya", 15, 81, 20);
                            g.drawString("Amrita Subhash", 15, 91, 20);
                            g.drawString("Ehsaan Khan", 15, 101, 20);
                            g.drawImage(owner.adown, owner.width/2, 115, 17);
                    }
                        else if(owner.page==1)
                        {
                            g.drawImage(owner.aup, owner.width/2, 5, 17);
                            g.setColor(0xffffff);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                            g.drawString("Pramod Moutho", 15, 20, 20);
                            g.drawString("Masood Akhtar", 15, 30, 20);
                            g.setColor(0xffcc00);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                            g.drawString("Produced & Directed", 15, 40, 20);
                            g.drawString("By:", 15, 50, 20);
                            g.setColor(0xffffff);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                            g.drawString("Govind Nihalani", 15, 60, 20);
                    }
		}
            else if(owner.screen == 6)
                {
                g.setColor(0);
                g.fillRect(0, 0, owner.width, owner.height);	
                g.setColor(0xffffff);
                g.setFont( Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM ) );
                if(owner.page==0)
                {
                    g.drawString("About", owner.width/2, 5, 17);
                    g.drawString("For any enquiries,", 1, 20, 20);
                    g.drawString("send an email to", 1, 32, 20);
                    g.drawString("games@brightplay.example", 1, 44, 20);
                    g.drawString("\u00a9 Lakeside Studio", 1, 56, 20);
                    g.drawString("Pvt. Ltd. All", 1, 68, 20);
                    g.drawString("Rights Reserved.", 1, 80, 20);
                    g.drawString("Game technology &", 1, 92, 20);
                    g.drawString("Game development", 1, 104, 20);
                    g.drawImage(owner.adown, owner.width/2, 115, 17);
                }
                else if(owner.page==1)
                {
                    g.drawImage(owner.aup, owner.width/2, 5, 17);
                    g.drawString("\u00a9 Brightplay Ltd.", 1, 20, 20);
                    g.drawString("All Rights", 1, 32, 20);
                    g.drawString("Reserved. Visit us", 1, 44, 20);
                    g.drawString("at", 1, 56, 20);
                    g.drawString("www.brightplay.example", 1, 68, 20);
                }
		}
            else if(owner.screen == 7)
		{
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, owner.width, owner.height);
                g.setColor(0xffffff);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("Top 10 players", 3, 1, 20);
                g.drawString("and their score.", 3, 11, 20);
                g.drawString("Downloading data", 3, 21, 20);
                g.drawString("may take some time.", 3, 31, 20);

                g.drawString("(Note:- This", 3, 51, 20);
                g.drawString("functionality is", 3, 61, 20);
                g.drawString("availabe only with", 3, 71, 20);
                g.drawString("compatitable", 3, 81, 20);
                g.drawString("handsets & operator", 3, 91, 20);
                g.drawString("networks.)", 3, 101, 20);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Back(#)", getWidth() - 1 , getHeight() -12 , Graphics.TOP| Graphics.RIGHT);
                g.drawString("Continue(*)", 2 , getHeight() -12 , Graphics.TOP| Graphics.LEFT);
	    }
            else if(owner.screen == 8)//top score
		{
                g.setColor(0);
                g.fillRect(0, 0, owner.width, owner.height);	
                g.setColor(0xffffff);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Top Score", owner.width/2, 15, 17);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                // Only slots 0..4 are listed, because slot 5 is the scratch slot.
                for(int i=0;i<owner.scr.length-1;i++)
                {
		    g.drawString(""+owner.str[i]+"", 20, 40+i*12, 20);
                    g.drawString(""+owner.scr[i]+"", 80,40+i*12, 20);
                }
		}
	    else if(owner.screen == 9)//exit screen
		{
                // Exit runs from paint once scroll has set screen 9.
                owner.destroyApp(false);
                owner.notifyDestroyed();
		}
            else if(owner.screen == 10)
                {
		// Screen 10 draws nothing. It resets the game if the last one ended and hands the display
		// to the game canvas. paintcnt=0 delays the auto-pause check.
		if(owner.gameend==1)
                {
                    owner.gameend=0;
                    owner.gamevars();
                    owner.PlayAgain();
                }
                owner.paintcnt = 0;
                owner.checkPause = false;
                owner.display.setCurrent(owner.gameCanvas);
        	}
            else if(owner.screen == 13)//hi score
	    {
		owner.gameend=1;
		g.setColor(96,155,243);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0,0,128);
		g.setFont( Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL ) );
		g.drawString( "Wanna compete with", owner.width/2, 12, 17 );
		g.drawString( "other gamers?", owner.width/2, 24, 17 );
		g.drawString( "Submit your score.", owner.width/2, 36, 17 );
		g.drawString( "(Note:- This", owner.width/2, 56, 17 );
		g.drawString( "functionality is", owner.width/2, 66, 17 );
		g.drawString( "availabe only with", owner.width/2, 76, 17 );
		g.drawString( "compatitable", owner.width/2, 86, 17 );
		g.drawString( "handsets & operator", owner.width/2, 96, 17 );
		g.drawString( "networks.)", owner.width/2, 106, 17 );
		// The answers come through keyPressed: FIRE or '*' for yes and '#' for no.
		g.drawString( "Yes(*)", 5, getHeight() - 10, 20 );
		g.drawString( "No(#)", getWidth() - 2 , getHeight() - 10, Graphics.TOP| Graphics.RIGHT );				
	    }		
            else if(owner.screen == 15)//pause menu
            {
                // Pause menu with four rows, drawn like the main menu and sharing its cnt and
                // next.
                g.drawImage(owner.imgintro, 0, 0, 20);
                g.setColor(0);
                g.fillRect(0, 115, owner.width, owner.height);
                if(owner.cnt<10)
                {
                    g.drawImage(owner.aleft, 1, owner.hpos, 20);
                    g.drawImage(owner.aright, 116, owner.hpos, 20);                    
                }
                else if (owner.cnt>=10)
                {            
                    g.drawImage(owner.aleft, 2, owner.hpos, 20);
                    g.drawImage(owner.aright, 115, owner.hpos, 20);
                }
                owner.cnt++;
                if (owner.cnt>12)
                {
                    owner.cnt=0;   
                }
                g.setColor(0xffffff);
                g.setFont( Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL ) );
                if(owner.selectno == 1&&owner.next==2)
                    g.drawString("Continue2play", owner.width/2, owner.hpos+3, 17);
                else if(owner.selectno == 2&&owner.next==2)
                    g.drawString("New Game", owner.width/2, owner.hpos+3, 17);
                else if(owner.selectno == 3&&owner.next==2)
                    g.drawString("Main Menu", owner.width/2, owner.hpos+3, 17);
                else if(owner.selectno == 4&&owner.next==2)
                    g.drawString("Exit", owner.width/2, owner.hpos+3, 17);
                else if(owner.next<2)
                {
                    owner.next++;
                    g.drawImage(owner.imgmenu, owner.width/2, owner.hpos+3, 17);
                }
            }
		
        }
/**
 * Applies the pending key flags once per tick, then repaints. LEFT and RIGHT step the selection
 * with wrap, 1..9 on the menu and 1..4 on the pause menu. A FIRE flag moves between screens
 * according to the current screen and selection.
 */
public void scroll()
{
		if(owner.up==1&&owner.screen==2&&owner.selectno>1)
        {
			owner.selectno--;
			owner.up = 0;
        }
		else if(owner.up==1&&owner.screen==2&&owner.selectno==1)
        {
			owner.selectno=9;
			owner.up = 0;
        }
		else if(owner.up==1&&owner.screen==15&&owner.selectno>1)
        {
			owner.selectno--;
			owner.up = 0;
        }
		else if(owner.up==1&&owner.screen==15&&owner.selectno==1)
        {
			owner.selectno=4;
			owner.up = 0;
        }
		if(owner.down==1&&owner.screen==2&&owner.selectno<9)
        {
			owner.selectno++;
			owner.down = 0;
        }
        else if(owner.down==1&&owner.screen==2&&owner.selectno==9)
        {
			owner.selectno=1;
			owner.down = 0;
        }
		else if(owner.down==1&&owner.screen==15&&owner.selectno<4)
        {
			owner.selectno++;
			owner.down = 0;
        }
        else if(owner.down==1&&owner.screen==15&&owner.selectno==4)
        {
			owner.selectno=1;
			owner.down = 0;
        }
        // On the title FIRE goes to the menu whatever the selection is.
        if(owner.fire==1&&owner.introWait==5)
        {
			owner.screen=2;
            owner.introWait=0;
			owner.fire=0;
		}
		else if ((owner.fire==1)&&((owner.screen == 2)||(owner.screen == 15))&&(owner.selectno==1))//start/continue
		{						
			// Screen 10 hands over to the game canvas in the next paint, which first resets a game
			// that has ended.
			owner.screen=10;	
			owner.fire=0;			
		}
        else if ((owner.fire==1)&&(owner.screen == 15)&&(owner.selectno==2))//new game
		{			
                        // New game restarts at the intro wipe with a fresh game, as Play Again does.
                        owner.PlayAgain();
			owner.screen=10;
			owner.fire=0;			
		}
		else if ((owner.fire==1)&&(owner.screen == 15)&&(owner.selectno==4))//exit inGame
		{	
			owner.screen=9;
		}
		else if ((owner.fire==1)&&(owner.screen == 15)&&(owner.selectno==3))//main meniu in game
		{	
                        owner.selectno=1;
                        owner.fire=0;			
			owner.screen=2;
		}		
		else if ((owner.fire==1)&&(owner.screen == 2)&&(owner.selectno==2))//game2play
        {
			owner.screen=3;
			owner.fire=0;
		}
		else if ((owner.fire==1)&&(owner.screen == 3)&&(owner.selectno==2))//game2play back
		{	
			// Each page screen returns to the menu on FIRE only while selectno still names it.
			// This holds because scroll changes selectno only on screens 2 and 15.
			owner.screen=2;
			owner.fire=0;
		}
		else if ((owner.fire==1)&&(owner.screen == 2)&&(owner.selectno==3))//how2play
        {
			owner.screen=4;
			owner.fire=0;
		}
		else if ((owner.fire==1)&&(owner.screen == 4)&&(owner.selectno==3))//how2play back
		{	
			owner.screen=2;
			owner.fire=0;
		}
		else if ((owner.fire==1)&&(owner.screen == 2)&&(owner.selectno==4))//cast
        {
			owner.screen=5;
			owner.fire=0;
		}
		else if ((owner.fire==1)&&(owner.screen == 5)&&(owner.selectno==4))//cast back
		{	
			owner.screen=2;
			owner.fire=0;
		}
		else if ((owner.fire==1)&&(owner.screen == 2)&&(owner.selectno==5))//top score
        {
			owner.screen=8;
			owner.fire=0;
		}
		else if ((owner.fire==1)&&(owner.screen == 8)&&(owner.selectno==5))//top score back
		{	
			owner.screen=2;
			owner.fire=0;
		}
        else if ((owner.fire==1)&&(owner.screen == 2)&&(owner.selectno==6)&&(owner.sound==0))//sound off
        {
                        // sound 0 means on, and FIRE on this row flips it.
                        owner.sound=1;
                        owner.fire=0;
        }
        else if ((owner.fire==1)&&(owner.screen == 2)&&(owner.selectno==6)&&(owner.sound==1))//sound on
        {
                        owner.sound=0;
                        owner.fire=0;
        }
		else if ((owner.fire==1)&&(owner.screen == 2)&&(owner.selectno==7))//hall of fame
        {
			owner.screen=7;
			owner.fire=0;
		}
		else if ((owner.fire==1)&&(owner.screen == 7)&&(owner.selectno==7))//hall of fame yes
		{				
			// A new form is made for each visit. cnt 1 starts its countdown, and screen 12 routes
			// the ticks to it.
			owner.shwScr  = new ShowScore(owner);
			owner.screen=12;
                        owner.shwScr.cnt = 1;
			owner.display.setCurrent(owner.shwScr);
			owner.fire=0;				
		}
		else if ((owner.fire==1)&&(owner.screen == 2)&&(owner.selectno==8))//about
        {
			owner.screen=6;
			owner.fire=0;
		}
		else if ((owner.fire==1)&&(owner.screen == 6)&&(owner.selectno==8))//about back
		{	
			owner.screen=2;
			owner.fire=0;
		}
		else if ((owner.fire==1)&&(owner.screen == 2)&&(owner.selectno==9))//exit
		{	
			owner.screen=9;		
		}	
		// One repaint per tick keeps the intro canvas animating even without input.
		repaint();			
}  
/**
 * Intro keys: LEFT and RIGHT step the menu, UP and DOWN turn the help pages, FIRE or '*' confirms,
 * and '#' goes back or declines.
 */
public void keyPressed(int keyCode)
{  
	switch ( getGameAction(keyCode) )
        {
            case LEFT:
                // LEFT and RIGHT set a one-shot up/down flag that scroll consumes. The next==2
                // check ignores presses during the two-frame image.
                if(owner.up==0&&owner.next==2)
		{
                owner.up=1;
                owner.next=0;
		}
		break;
            case RIGHT:
                if(owner.down==0&&owner.next==2)
		{
                owner.down=1;
                owner.next=0;
		}	
                break;
            case UP:
                // Pages run 0..3 on screens 3 and 4, and 0..1 on screens 5 and 6.
                if(owner.screen==3||owner.screen==4)
                {
                    owner.page--;
                    if(owner.page<=0)
                        owner.page=0;
                }
                if(owner.screen==6||owner.screen==5)
                {
                    owner.page--;
                    if(owner.page<=0)
                        owner.page=0;
                }		
                break;
            case DOWN:
                if(owner.screen==3||owner.screen==4)
                {
                    owner.page++;
                    if(owner.page>=3)
                        owner.page=3;
                }
                if(owner.screen==6||owner.screen==5)
                {
                    owner.page++;
                    if(owner.page>=1)
                        owner.page=1;
                }
                break;
            case FIRE:
                // FIRE counts only while fire is 0, so one press acts once until scroll clears the
                // flag.
                if(owner.fire==0)
                {
                    if(owner.fire==0&&owner.screen!=13)
                        owner.fire=1;
                    // Screens 3..8 are single pages where FIRE returns to the menu through
                    // scroll. next=2 makes the menu label appear at once.
                    if((owner.screen>2)&(owner.screen!=15)&&owner.screen!=13)
                        {
                                owner.next=2;
                        }
					else if(owner.screen==13)
                            {
                             // On the end prompt FIRE means yes: name entry, then the submit form.
                             owner.entername = new Entername(owner);
                             owner.display.setCurrent(owner.entername);
                             owner.yes=true;
                            }
                }
                break;
            default:
            if(keyCode==KEY_STAR)
            {
                if(owner.fire==0&&owner.screen!=13)
                    owner.fire=1;
                if((owner.screen>2)&(owner.screen!=15)&&owner.screen!=13)
                    {
                            owner.next=2;
                    }
                else if(owner.screen==13)
                    {
                       owner.entername = new Entername(owner);
                       owner.display.setCurrent(owner.entername);
                       owner.yes=true;
                     }
            } 
            else if(keyCode==KEY_POUND)
            {
                // '#' leaves the score list notice, or declines submitting on the end prompt.
                if(owner.screen==7)
                     owner.screen=2;
                else if(owner.screen==13)
                {
                    owner.yes=false;
                    owner.scr[5] = owner.tscore;
                    // Without submitting, name entry is offered only if the score beats at least
                    // one of the top five. For example, with 50 as the fifth score, a score of 50
                    // goes straight to the menu and 51 opens name entry.
                    if(owner.tscore<=owner.scr[0]&&owner.tscore<=owner.scr[1]&&owner.tscore<=owner.scr[2]&&owner.tscore<=owner.scr[3]&&owner.tscore<=owner.scr[4])
                        owner.screen=2;
                   else
                   {
                     owner.entername = new Entername(owner);
                     owner.display.setCurrent(owner.entername);
                   }
                }
            }		
            break;
	}
}	
	}
}
