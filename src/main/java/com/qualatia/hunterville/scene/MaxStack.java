package com.qualatia.hunterville.scene;

/**
 * Node of an index-linked list kept in a fixed-size array.
 */
public class MaxStack<T> {
	/**
	 * Array index of the following node; -1 ends the list.
	 */
	int next;
	T data;
}
