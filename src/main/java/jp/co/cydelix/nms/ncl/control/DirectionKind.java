package jp.co.cydelix.nms.ncl.control;

/**
 * Which way a port's opening faces (setDirection).
 */
public interface DirectionKind {
	int DIRECTION_UP = 0;
	int DIRECTION_RIGHT = 1;
	int DIRECTION_DOWN = 2;
	int DIRECTION_LEFT = 3;
}
