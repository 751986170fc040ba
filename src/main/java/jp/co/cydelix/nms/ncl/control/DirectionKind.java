package jp.co.cydelix.nms.ncl.control;

/**
 * Which way a port's opening faces (setDirection); 1 is up, as the modules' comments say.
 */
public interface DirectionKind {
	int DIRECTION_LEFT = 0;
	int DIRECTION_UP = 1;
	int DIRECTION_RIGHT = 2;
	int DIRECTION_DOWN = 3;
}
