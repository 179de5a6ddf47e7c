/*
 * Draws two textured beams from fixed eye points on an owner object, each sweeping back and forth
 * between 45 and 65. Every onDrawNormal call first advances both angles by their current stride
 * and reverses the stride at either limit. It then draws the beam texture stretched from the eye
 * down to the owner's bottom edge, rotated about its top centre. Both beams share the vertical
 * start and differ only in horizontal eye offset and angle, and both are shifted by the camera
 * position when a camera is given.
 */
package com.qualatia.hunterville.sprites;

import com.telrora.rokon.CameraSystem;
import com.telrora.rokon.GLHelper;
import com.telrora.rokon.GameObject;
import com.telrora.rokon.Rokon;
import com.telrora.rokon.Texture;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.activity.GameActivity;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Laser2 {
	
    private static final int MAX_ANGLE = 65;
    private static final int MIN_ANGLE = 45;
    private static final int PADDING_TOP = 47;
    private static final int ANIMATION_PERIOD = 200;
    private static final int FIRST_PADDING_LEFT = 78;
    private static final int SECOND_PADDING_LEFT = 86;

    private GameObject ownerObject;
	private Random random;
	private float leftEyeX, rightEyeX, eyeY;
	private float rotationLaser1, rotationLaser2;
	private int stride1, stride2;

	public Laser2(GameObject object) {
		ownerObject = object;
		random = new Random();
		// Random starting angles keep the two beams from sweeping in step.
		rotationLaser1 = MIN_ANGLE + 20 * random.nextFloat();
		rotationLaser2 = MIN_ANGLE + 20 * random.nextFloat();
		// The first stride is 1; after the first reversal it becomes 2 or -2.
		stride1 = stride2 = 1;
		leftEyeX = FIRST_PADDING_LEFT * GameActivity.widthScale;
		rightEyeX = SECOND_PADDING_LEFT * GameActivity.widthScale;
		eyeY = PADDING_TOP * GameActivity.heightScale;
	}

    private void dealDrawLaser() {
    	rotationLaser1 += stride1;
    	rotationLaser2 += stride2;
    	// Clamp at a limit and reverse; e.g. 64.5 + 1 = 65.5 is clamped to 65 with stride -2, and
    	// the next call gives 63.
    	if (rotationLaser1 >= MAX_ANGLE) {
    		rotationLaser1 = MAX_ANGLE;
    		stride1 = -2;
    	} else if (rotationLaser1 <= MIN_ANGLE) {
    		rotationLaser1 = MIN_ANGLE;
    		stride1 = 2;
    	}
    	if (rotationLaser2 >= MAX_ANGLE) {
    		rotationLaser2 = MAX_ANGLE;
    		stride2 = -2;
    	} else if (rotationLaser2 <= MIN_ANGLE) {
    		rotationLaser2 = MIN_ANGLE;
    		stride2 = 2;
    	}
    }
    
    public void onDrawNormal(GL10 gl, CameraSystem camera) {
    	this.dealDrawLaser();
        
        Texture t = Textures.effect_laserbeam;
        // With no camera, the beams are drawn at the owner's own coordinates.
        float deltaX = 0, deltaY = 0;
        if (camera != null) {
        	deltaX = camera.getCurrentpositionX();
        	deltaY = camera.getCurrentpositionY();
        }
        float x = ownerObject.getX() + leftEyeX - deltaX;
        float y = ownerObject.getY() + eyeY - deltaY;
        // Opaque white fill, beam height from the eye to the owner's bottom, angle minus 90 (so
        // -45 to -25), pivot at half the texture width on the top edge, no border, and null blend
        // and colour buffers.
        GLHelper.drawNormal(
                true,
                1, 1, 1, 1,
                null,
                Rokon.triangleStripBoxBuffer,
                GL10.GL_TRIANGLE_STRIP,
                x,
                y,
                t.getTileWidth(),
                ownerObject.getHeight() - eyeY,
                rotationLaser1 - 90,
                true ,
                t.getWidth() / 2,
                0,
                false,
                Rokon.lineLoopBoxBuffer,
                0,
                0,
                0,
                0,
                -1,
                true,
                t,
                0,
                null);
        
        // Only x changes for the second beam; y is reused.
        x = ownerObject.getX() + rightEyeX - deltaX;
        GLHelper.drawNormal(
                true,
                1, 1, 1, 1,
                 null,
                Rokon.triangleStripBoxBuffer,
                GL10.GL_TRIANGLE_STRIP,
                x,
                y,
                t.getTileWidth(),
                ownerObject.getHeight() - eyeY,
                rotationLaser2 - 90,
                true ,
                t.getWidth() / 2,
                0,
                false,
                Rokon.lineLoopBoxBuffer,
                0,
                0,
                0,
                0,
                -1,
                true,
                t,
                0,
                null);
    }
}
