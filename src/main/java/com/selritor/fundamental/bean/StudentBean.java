/*
 * Holds a student's names, user id and team id, plus two flags for the current team and another
 * team.
 */
package com.selritor.fundamental.bean;

public class StudentBean {

    public String nickname;
    public String userId;
    public String username;
    public boolean joinCurrentTeam;
    public boolean joinOtherTeam;
    public int teamId;

    @Override
    public String toString() {
        // Parts are separated by the backspace character, e.g. "u1\bnickName: N\bjoinCurrentTeam:
        // true".
        return username + "\b" + "nickName: " + nickname + "\b" + "joinCurrentTeam: " + joinCurrentTeam;
    }
}
