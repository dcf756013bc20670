/*
 * Drives the sketch as a live window: a one-time setup launches it, finds its component among the
 * open frames and pauses automatic drawing, so tests can advance one frame at a time. Tests set
 * object positions directly, sometimes press a key, draw a frame, then check the new positions and
 * sampled pixel colours. All tests share the single sketch instance, so each test writes the
 * positions it later checks instead of relying on state another test left behind.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import javax.swing.JFrame;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the sketch through its own main, pauses its animation thread and then draws one frame at
 * a time, so each test can compare positions and pixels before and after a frame.
 */
public class San_ValentinTest {
    /**
     * Set once launch finds the sketch's component; every test reads and changes this one
     * instance.
     */
    static San_Valentin sketch;

    @BeforeClass
    public static void launch() throws Exception {
        San_Valentin.main(new String[0]);
        // Polls every 50 ms for up to about 15 seconds until the component is found and has drawn
        // at least three frames, so its setup has run before the loop is paused.
        for (int tries = 0; tries < 300 && (sketch == null || sketch.frameCount < 3); tries++) {
            Thread.sleep(50);
            for (Frame frame : Frame.getFrames())
                for (Component c : ((JFrame) frame).getContentPane().getComponents())
                    if (c instanceof San_Valentin)
                        sketch = (San_Valentin) c;
        }
        // Stops the animation loop so frames come only from redraw in step; the 300 ms pause gives
        // a frame already under way time to end.
        sketch.noLoop();
        Thread.sleep(300);
    }

    static void step() throws InterruptedException {
        int frame = sketch.frameCount;
        // A rising frameCount shows the requested frame was drawn; the wait lasts at most about 2
        // seconds before the assertion fails.
        sketch.redraw();
        for (int tries = 0; tries < 400 && sketch.frameCount == frame; tries++)
            Thread.sleep(5);
        assertTrue("the sketch drew no frame", sketch.frameCount > frame);
    }

    static void type(char k) {
        sketch.dispatchEvent(new KeyEvent(sketch, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                KeyEvent.getExtendedKeyCodeForChar(k), k));
        // Confirms the sketch stored the typed key, so the frames that follow react to it.
        assertEquals(k, sketch.key);
    }

    /** The share of the pixels in the given rectangle of the last frame that have this colour. */
    static double share(int colour, int x, int y, int w, int h) {
        int same = 0;
        for (int i = x; i < x + w; i++)
            for (int j = y; j < y + h; j++)
                if (sketch.get(i, j) == colour)
                    same++;
        // Gives a fraction from 0 to 1; for the 900 by 475 region, above 0.3 means more than
        // 128250 matching pixels.
        return same / (double) (w * h);
    }

    @Test
    public void startDrawsBackgroundCartsAndRisingBalloons() throws Exception {
        assertEquals(900, sketch.getWidth());
        assertEquals(650, sketch.getHeight());
        assertEquals(30, sketch.globos.length);
        for (int i = 0; i < 30; i++)
            sketch.globos[i].posY = 100 + i;
        step();
        for (int i = 0; i < 30; i++)
            assertEquals(95 + i, sketch.globos[i].posY);
        // Compares against each image's top-left colour to check that the background fills the top
        // and the two carts sit in the bottom corners.
        assertTrue(share(sketch.fondo.get(0, 0), 0, 0, 900, 475) > 0.3);
        assertTrue(share(sketch.carritos[0].carrito.get(0, 0), 0, 475, 200, 175) > 0.3);
        assertTrue(share(sketch.carritos[0].carrito2.get(0, 0), 700, 475, 200, 175) > 0.3);
    }

    @Test
    public void keyCDrawsTwoColumnsOfFallingHearts() throws Exception {
        for (char k : new char[] {'c', 'C'}) {
            type(k);
            // This first frame lets the key take effect before the positions are set.
            step();
            San_Valentin.Corazones heart = sketch.corazones[0];
            heart.posY = 100;
            heart.posY2 = 200;
            int starX = sketch.estrella[0].posX;
            float roseX = sketch.rosas[0].posX;
            step();
            assertEquals(100, heart.posX);
            assertEquals(105, heart.posY);
            assertEquals(770, heart.posX2);
            assertEquals(205, heart.posY2);
            // With the left heart at (100,105), pixel (125,125) lies inside its image; the right
            // heart at (770,205) covers (795,225).
            assertEquals(heart.corazon.get(0, 0), sketch.get(125, 125));
            assertEquals(heart.corazon.get(0, 0), sketch.get(795, 225));
            // Stars and roses stay put while hearts are selected.
            assertEquals(starX, sketch.estrella[0].posX);
            assertEquals(roseX, sketch.rosas[0].posX, 0);
        }
    }

    @Test
    public void keyEMovesStarsRightAndDown() throws Exception {
        for (char k : new char[] {'e', 'E'}) {
            type(k);
            sketch.estrella[0].posX = 100;
            sketch.estrella[0].posY = 200;
            step();
            // One frame moves a star 50 right and 50 down.
            assertEquals(150, sketch.estrella[0].posX);
            assertEquals(250, sketch.estrella[0].posY);
        }
    }

    @Test
    public void keyRMovesRosesLeftAndDown() throws Exception {
        for (char k : new char[] {'r', 'R'}) {
            type(k);
            San_Valentin.Rosas rose = sketch.rosas[0];
            rose.posX = 300;
            rose.posY = 300;
            step();
            // Roses move 10 left and 10 down per frame; from (290,310), pixel (320,320) falls on
            // the rose image.
            assertEquals(290, rose.posX, 0);
            assertEquals(310, rose.posY, 0);
            assertEquals(rose.rosa.get(0, 0), sketch.get(320, 320));
        }
    }

    @Test
    public void otherKeyStopsTheLayersWhileBalloonsAndCartsGoOn() throws Exception {
        // Any key other than c, e or r freezes hearts, stars and roses, while balloons still rise
        // from 300 to 295 and carts are still drawn.
        type('x');
        int heartY = sketch.corazones[0].posY;
        int starX = sketch.estrella[0].posX;
        float roseX = sketch.rosas[0].posX;
        sketch.globos[0].posY = 300;
        step();
        assertEquals(heartY, sketch.corazones[0].posY);
        assertEquals(starX, sketch.estrella[0].posX);
        assertEquals(roseX, sketch.rosas[0].posX, 0);
        assertEquals(295, sketch.globos[0].posY);
        assertTrue(share(sketch.carritos[0].carrito.get(0, 0), 0, 475, 200, 175) > 0.3);
    }

    @Test
    public void positionsWrapAtTheEdges() {
        // Calls the move methods directly, with no frame drawn, to check the wrap rules.
        San_Valentin.Globos balloon = sketch.globos[1];
        balloon.posY = 3;
        // 3 minus 5 goes below 0, so the balloon restarts at the bottom, 650.
        balloon.moverGlobo();
        assertEquals(650, balloon.posY);

        San_Valentin.Estrellas star = sketch.estrella[1];
        star.posX = 880;
        star.posY = 100;
        // 880 plus 50 passes the 900 width, so x returns to 0 while y moves from 100 to 150;
        // later, y at 640 wraps to 0.
        star.moverEstrella();
        assertEquals(0, star.posX);
        assertEquals(150, star.posY);
        star.posY = 640;
        star.moverEstrella();
        assertEquals(0, star.posY);

        San_Valentin.Rosas rose = sketch.rosas[1];
        rose.posX = 3;
        rose.posY = 645;
        // x at 3 wraps to 700 and y at 645 wraps to 0.
        rose.moverRosa();
        assertEquals(700, rose.posX, 0);
        assertEquals(0, rose.posY, 0);

        San_Valentin.Corazones heart = sketch.corazones[1];
        heart.posY = 498;
        heart.posY2 = 498;
        // From 498, one step takes both hearts past their lower limit, sending each back to 0.
        heart.moverCorazonIZQ();
        heart.moverCorazonDER();
        assertEquals(0, heart.posY);
        assertEquals(0, heart.posY2);
    }
}
