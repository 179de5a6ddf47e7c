/*
 * Draws two translucent, untextured beams, each a quadrilateral fanning from a fixed eye point on
 * the owner object down to its bottom edge. drawLaser re-randomises the bottom corners of both
 * shapes through prepare at most every 200 ms. It then copies each coordinate array in turn into
 * one shared direct buffer and draws it with drawRadar, which translates to the owner's position.
 * The static buffer is shared by both beams and by every instance and is overwritten for each
 * draw.
 */
package com.qualatia.hunterville.sprites;

import android.os.SystemClock;

import com.telrora.rokon.ColourBuffer;
import com.telrora.rokon.GLHelper;
import com.telrora.rokon.GameObject;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.util.MathUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Laser {
	
    private static final int MAX_ANGLE = 65;
    private static final int MIN_ANGLE = 45;
    private static final int PADDING_TOP = 47;
    private static final int FIRST_PADDING_LEFT = 78;
    private static final int SECOND_PADDING_LEFT = 86;
    private static final int ANIMATION_PERIOD = 200;
    
	private GameObject ownerObject;
	private Random random;
	private float leftEyeX, rightEyeX, eyeY;
	private float[] coordinate1, coordinate2, colors;
	private ColourBuffer colourBuffer;
	private long lastAnimationTime;

    /**
     * 32 bytes hold exactly eight floats, the four x,y pairs of one quad; the byte order is set to
     * native so GL reads the floats correctly.
     */
    private static ByteBuffer radarBuffer = ByteBuffer.allocateDirect(32);
    static {
    	radarBuffer.order(ByteOrder.nativeOrder());    
    }
    	
	public Laser(GameObject object) {
		ownerObject = object;
		random = new Random();
		leftEyeX = FIRST_PADDING_LEFT * GameActivity.widthScale;
		rightEyeX = SECOND_PADDING_LEFT * GameActivity.widthScale;
		eyeY = PADDING_TOP * GameActivity.heightScale;
		// Vertex pairs: two at the eye, forming a pointed top, and two on the owner's bottom edge
		// whose x values stay 0 until prepare fills them.
		coordinate1 = new float[] { leftEyeX, eyeY, leftEyeX, eyeY, 0, ownerObject.getHeight(), 0, ownerObject.getHeight()};
		coordinate2 = new float[] { rightEyeX, eyeY, rightEyeX, eyeY, 0, ownerObject.getHeight(), 0, ownerObject.getHeight()};
		// The colour array is empty; drawRadar sets a single flat colour instead.
		colors = new float [] { };
		colourBuffer = new ColourBuffer(colors);
		lastAnimationTime = 0;
	}
	
    public void drawLaser(GL10 gl) {
    	long runTime = SystemClock.uptimeMillis();
    	// refresh every 200 milliseconds.
    	if (runTime - lastAnimationTime > ANIMATION_PERIOD) {
    		prepare(leftEyeX, eyeY, coordinate1);
    		prepare(rightEyeX, eyeY, coordinate2);
    		lastAnimationTime = runTime;
    	}
        
        FloatBuffer floatBuffer = radarBuffer.asFloatBuffer();
        ((Buffer) floatBuffer).position(0); 
    	floatBuffer.put(coordinate1);
        ((Buffer) floatBuffer).position(0); 
        
    	drawRadar(gl, floatBuffer);
    	
        floatBuffer = radarBuffer.asFloatBuffer();
        ((Buffer) floatBuffer).position(0); 
    	floatBuffer.put(coordinate2);
        ((Buffer) floatBuffer).position(0); 
        
    	drawRadar(gl, floatBuffer);
    }

    public void prepare(float padding_left, float padding_top, float[] results) {
    	// Two random angles in the range 45 to less than 65, sorted ascending and forced at least
    	// 2 apart so the beam never collapses to a line.
    	float alpha1 = MIN_ANGLE + 20 * random.nextFloat();
    	float alpha2 = MIN_ANGLE + 20 * random.nextFloat();
    	
    	if (alpha1 > alpha2) {
    		float temp = alpha1;
    		alpha1 = alpha2;
    		alpha2 = temp;
    	}
    	if (alpha2 - alpha1 < 2) {
    		alpha2 = alpha1 + 2; 
    	}
    	
    	float delta_y = ownerObject.getHeight() - PADDING_TOP * GameActivity.heightScale;
    	// Each bottom offset is the vertical drop from the eye divided by the tangent of one
    	// angle; the larger angle goes to vertex 4 and the smaller to vertex 6.
    	float delta_x_1 = delta_y / MathUtil.tan(alpha2);
    	float delta_x_2 = delta_y / MathUtil.tan(alpha1);
    	
    	results[4] = padding_left + delta_x_1;
    	results[6] = padding_left + delta_x_2;
    	// Coordinates are relative to the owner, because drawRadar translates by the owner's
    	// position.
    	results[5] = results[7] = ownerObject.getHeight();
    }
    
    private void drawRadar(GL10 gl, FloatBuffer floatBuffer) {
    	// Push and pop keep the translation from leaking into later draws; textures and the colour
    	// array are switched off so the flat colour applies.
    	gl.glPushMatrix();
    	GLHelper.enableVertexArray();
    	GLHelper.disableTexCoordArray();
    	GLHelper.disableTextures();
    	GLHelper.disableColourArray();
    	GLHelper.bindBuffer(0, false);
		gl.glTranslatef(ownerObject.getX(), ownerObject.getY(), 0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, floatBuffer);
		// Translucent pinkish colour with alpha 0.15.
		GLHelper.color4f(1, 0.06f, 0.55f, 0.15f);
		// Four vertices as a triangle strip: the two eye points, then the two bottom corners.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);   	
    	gl.glPopMatrix();
	}
}
