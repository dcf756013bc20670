/*
 * A Processing sketch that paints a picture backdrop each frame with two fixed shopping-cart
 * images and rising balloons. Depending on the last key pressed, it also shows falling hearts,
 * diagonal star trails or drifting roses. setup fills one array per inner class, and draw calls
 * each object's paint method and then its move method, so every object appears at its current spot
 * before it advances. The inner classes use the applet's width, height, random and drawing calls,
 * and each object keeps its own position in fields between frames.
 */
import processing.core.PApplet;
import processing.core.PImage;

public class San_Valentin extends PApplet{
    PImage fondo;
    
    /**
     * setup sizes these arrays from the NUM_ constants and draw loops up to the same constants, so
     * lengths and loop bounds stay in step.
     */
    Estrellas[] estrella;
    Rosas[] rosas;
    Globos [] globos; 
    Corazones [] corazones;
    CarritosMercado [] carritos; 
    
    int NUM_GLOBOS = 30;
    int NUM_CARRITOS = 1;
    int NUM_ROSAS = 35;
    int NUM_ESTRELLAS = 20;
    int NUM_CORAZONES = 40;
    
    public void setup(){
        fondo = loadImage("money.jpg");
        // size fixes width and height at 900 by 650, and the constructors called below use width
        // and height to pick random starting positions, so they must run after this call.
        size(900, 650);
        smooth();
        
        estrella = new Estrellas[NUM_ESTRELLAS];
        rosas = new Rosas[NUM_ROSAS];
        globos = new Globos[NUM_GLOBOS];
        corazones = new Corazones[NUM_CORAZONES];
        carritos = new CarritosMercado[NUM_CARRITOS];
        
        // Constructor arguments are per-frame speeds: stars move 50 px on each axis, roses 10, and
        // balloons and hearts 5.
        for(int i = 0;i < NUM_ESTRELLAS;i++)
            estrella[i] = new Estrellas(50,50);                    
        
        for(int i = 0;i < NUM_ROSAS;i++)
            rosas[i] = new Rosas(10,10);
        
        for(int i = 0;i < NUM_GLOBOS;i++)
            globos[i] = new Globos(5,5);
        
        for(int i = 0;i < NUM_CORAZONES;i++)
            corazones[i] = new Corazones(5,5);                

        for(int i = 0;i < NUM_CARRITOS;i++)
            carritos[i] = new CarritosMercado(0,475, 700, 475); 
    }

    public void draw(){
        // Painting the image over the whole window each frame erases the previous frame, so moving
        // objects leave no trails.
        background(fondo);    
                
        for(int i = 0;i < NUM_CARRITOS;i++){
            carritos[i].pintarCarrito1();
            carritos[i].pintarCarrito2();
        }
        
        for(int i = 0;i < NUM_GLOBOS;i++){
            globos[i].pintarGlobo();
            globos[i].moverGlobo();
        }
        
        // key keeps the last key pressed, so a group keeps animating until another key is pressed,
        // and only one of the heart, star or rose groups shows at a time.
        if(key == 'c' || key == 'C'){
            for(int i = 0;i < NUM_CORAZONES;i++){
                corazones[i].pintarCorazon();
                corazones[i].moverCorazonIZQ();

                corazones[i].pintarCorazon2();
                corazones[i].moverCorazonDER();
            }
        }
        
        if(key == 'e' || key == 'E'){
            for(int i = 0;i < NUM_ESTRELLAS;i++){
                estrella[i].pintarEstrella();    
                estrella[i].moverEstrella();
            }                    
        }    
        
        if(key == 'r' || key == 'R'){
            for(int i = 0;i < NUM_ROSAS;i++){
                rosas[i].pintarRosa();
                rosas[i].moverRosa();
            }
        }
    }
     
//-------------------------------------------------------------------------------------------
// clase de carritos de compras 
//-------------------------------------------------------------------------------------------    
    class CarritosMercado{
        int posX1, posY1, posX2, posY2;
        PImage carrito, carrito2;
        
        /**
         * Each instance loads its own copies of both images.
         */
        CarritosMercado(int posX1, int posY1, int posX2, int posY2){
            this.posX1 = posX1;
            this.posY1 = posY1;
            this.posX2 = posX2;
            this.posY2 = posY2;
            carrito = loadImage("carrito.png");
            carrito2 = loadImage("carrito2.png");
        }
        
        public void pintarCarrito1(){
            image(carrito, posX1, posY1);
        }
        
        public void pintarCarrito2(){
            image(carrito2, posX2, posY2);
        }
    }         
//-------------------------------------------------------------------------------------------
// clase de corazones
//-------------------------------------------------------------------------------------------
    class Corazones{
        int posX, posY, posX2, posY2, velocidadX, velocidadY;
        PImage corazon;
        
        /**
         * The speed parameters come in the order Y then X; setup passes (5,5), so the order has no
         * visible effect. Hearts start at x 0 and 700 at random heights.
         */
        Corazones(int velocidadY, int velocidadX){
            posX=0;
            posY = (int)random(height);
            posX2 = 700;
            posY2 = (int)random(height);
            this.velocidadX = velocidadX;
            this.velocidadY = velocidadY;
            corazon = loadImage("heart.png");
        }
        
        public void pintarCorazon(){
            image(corazon, posX, posY);
        }
        
        public void pintarCorazon2(){
            image(corazon, posX2, posY2);
        }
        
        /**
         * x is pinned to 100 on each call, so the left hearts form a column that falls by
         * velocidadY. With height 650 the limit is 500, so a heart at 498 moves to 503 and then
         * jumps back to the top at 0.
         */
        public void moverCorazonIZQ(){
            posX = 100;
            posY = posY + velocidadY; 
            
            if ( posX > width || posX < 0)
                posX = 0;
            if ( posY > ( height -150) || posY < 0)
                posY = 0;
        }
        
        /**
         * Puts the right-hand column at x 770, where it falls and wraps at height minus 150 just
         * like the left column.
         */
        public void moverCorazonDER(){
            posX2 = 770;
            posY2 = posY2 + velocidadY; 
            
            if ( posX2 > width || posX2 < 0)
                posX = 0;
            if ( posY2 > ( height -150) || posY2 < 0)
                posY2 = 0;
        }
    }                
//-------------------------------------------------------------------------------------------
// clase de estrellas
//------------------------------------------------------------------------------------------- 
    class Estrellas{
        int ESTRELLAS, posX, posY, velocidadX, velocidadY, relleno, borde;
        
        Estrellas(int velocidadX, int velocidadY){
            posX = (int)random(width);
            posY = (int)random(height);
            this.velocidadX = velocidadX;
            this.velocidadY = velocidadY;
            relleno = color(random(255), random(255), random(255));
            borde = color(0, 0, 0);
            ESTRELLAS = 10;
        }
        
        /**
         * Draws a trail of 11 translucent circles with alpha 80, stepping up and left from
         * posX,posY. Their diameters shrink from 20 to 2, and each circle gets a new random colour
         * on every call, so the trail flickers.
         */
        public void pintarEstrella(){
            noStroke();
            fill(random(255), random(255), random(255), 80);
            ellipse(posX, posY, 20, 20);                

            noStroke();
            fill(random(255), random(255), random(255), 80);
            ellipse(posX - 10, posY - 10, 15, 15);

            noStroke();
            fill(random(255), random(255), random(255), 80);
            ellipse(posX - 20, posY - 20, 10, 10);

            noStroke();
            fill(random(255), random(255), random(255), 80);
            ellipse(posX - 27, posY - 27, 10, 10);

            noStroke();
            fill(random(255), random(255), random(255), 80);
            ellipse(posX - 33, posY - 33, 5, 5);

            noStroke();
            fill(random(255), random(255), random(255), 80);
            ellipse(posX - 38, posY - 38, 5, 5);

            noStroke();
            fill(random(255), random(255), random(255), 80);
            ellipse(posX - 42, posY - 42, 5, 5);

            noStroke();
            fill(random(255), random(255), random(255), 80);
            ellipse(posX - 47, posY - 47, 5, 5);

            noStroke();
            fill(random(255), random(255), random(255), 80);
            ellipse(posX - 52, posY - 52, 2, 2);

            noStroke();
            fill(random(255), random(255), random(255), 80);
            ellipse(posX - 57, posY - 57, 2, 2);

            noStroke();
            fill(random(255), random(255), random(255), 80);
            ellipse(posX - 62, posY - 62, 2, 2);
            
        }
        
        /**
         * Moves the star down and right each frame and wraps each axis to 0 on its own. For
         * example, x 880 plus 50 gives 930, which is past 900, so x becomes 0.
         */
        public void moverEstrella(){
            posX = posX + velocidadX;
            posY = posY + velocidadY; 
            
            if ( posX > width || posX < 0)
                posX = 0;
            if ( posY > height || posY < 0)
                posY = 0;
        }
    }     
//-------------------------------------------------------------------------------------------
// clase de globos
//-------------------------------------------------------------------------------------------    
    class Globos{
        int posX, posY, velocidadX, velocidadY, relleno, borde;
        
        /**
         * Each balloon gets a random fill with alpha 90 and a black outline, chosen once here and
         * reused every frame.
         */
        Globos(int velocidadX, int velocidadY){
            posX = (int)random(width);
            posY = (int)random(height);
            this.velocidadX = velocidadX;
            this.velocidadY = velocidadY;
            borde = color(0, 0, 0);
            relleno = color((int)random(255), (int)random(255), (int)random(255), 90);
        }
        
        public void pintarGlobo(){
            stroke(borde);
            fill(relleno);
            ellipse(posX, posY, 60, 60);

            noFill();
            stroke(borde);
            // The string starts at posY+26, just inside the bottom of the 60 px circle, and curves
            // down and to the right.
            bezier(posX,posY+26,posX+20,posY+150,posX+40,posY-60,posX+50,posY+105);

            stroke(borde);
            fill(255, 255, 255, 90);
            // A small translucent white triangle near the upper right of the circle acts as a
            // highlight.
            triangle(posX + 5,posY -20,posX + 10, posY - 22, posX + 20, posY - 5);         
        }
        
        /**
         * Only y changes, so balloons rise straight up by velocidadY. Once y drops below 0 the
         * balloon jumps to the bottom, for example 3 to -2 to 650.
         */
        public void moverGlobo(){
            posY = posY - velocidadY; 
            
            if ( posX > width || posX < 0)
                posX = 0;
            if ( posY > height || posY < 0)
                posY = height;
        }
    }         
//-------------------------------------------------------------------------------------------
// clase de rosas
//-------------------------------------------------------------------------------------------
    class Rosas{
        PImage rosa;
        float posX, posY; 
        float velocidadX, velocidadY;
        
        /**
         * Speeds are floats, while the starting position is truncated to a whole pixel before
         * being stored as a float.
         */
        Rosas(float velocidadX, float velocidadY){
            posX = (int)random(width);
            posY = (int)random(height);
            this.velocidadX = velocidadX;
            this.velocidadY = velocidadY;
            rosa = loadImage("rose_icon.gif");
        }
        
        public void pintarRosa(){
            image(rosa, posX, posY);
        }
        
        /**
         * Roses drift left and down. Leaving the left edge sends x to 700, for example 5 to -5 to
         * 700, and leaving the bottom sends y to 0.
         */
        public void moverRosa(){
            posX -= velocidadX;
            posY += velocidadY; 
            
            if ( posX > width || posX < 0)
                posX = 700;
            if ( posY > height || posY < 0)
                posY = 0;
        }
    }         

    public static void main(String[] args){
        // The string array names the class for PApplet to launch and passes a white window
        // background colour.
        PApplet.main(new String[]{"--bgcolor=#FFFFFF", "San_Valentin"});
        
    }

} // end of program
