/*
 * Keeps a question number, a score, and counts of correct and wrong answers as plain fields on the
 * app's Application object, which lasts as long as the process; each accessor reads or writes one
 * field with no range checks, and all start at zero.
 */
package org.quadera.triviafriends;

import android.app.Application;

public class Beans extends Application {

	private int q_number = 0;
	private int score_value=0;
	private int countWrongAnswer=0;
	private int countCorrectAnswer=0;
	
	public int getCountCorrectAnswer() {
		return countCorrectAnswer;
	}

	public void setCountCorrectAnswer(int countCorrectAnswer) {
		this.countCorrectAnswer = countCorrectAnswer;
	}

	public int getCountWrongAnswer() {
		return countWrongAnswer;
	}

	public void setCountWrongAnswer(int countWrongAnswer) {
		this.countWrongAnswer = countWrongAnswer;
	}

	public int getScore_value() {
		return score_value;
	}

	public void setScore_value(int score_value) {
		this.score_value = score_value;
	}

	public int getQ_number() {
		return q_number;
	}

	public void setQ_number(int q_number) {
		this.q_number = q_number;
	}


	
}
