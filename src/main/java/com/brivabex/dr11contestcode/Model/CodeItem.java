/*
 * Holds one contest entry as seven strings with plain getters and setters. CodeAdapter shows the
 * entry fee, prize and both teams in a list row, and BottomSheetFragment shows the total teams,
 * winners and contest code. Numbers such as fees and counts are kept as text, so TextView.setText
 * gets the CharSequence overload instead of treating them as resource ids.
 */
package com.brivabex.dr11contestcode.Model;

public class CodeItem {

    private String ContestCode;
    private String Team1, Team2, EntryFees, Prize, TotalTeam, Winners;

    /**
     * Leaves every field null until the setters fill them.
     */
    public CodeItem() {
    }

    /**
     * Arguments follow field order, starting with the contest code.
     */
    public CodeItem(String contestCode, String team1, String team2, String entryFees, String prize, String totalTeam, String winners) {
        ContestCode = contestCode;
        Team1 = team1;
        Team2 = team2;
        EntryFees = entryFees;
        Prize = prize;
        TotalTeam = totalTeam;
        Winners = winners;
    }

    public String getContestCode() {
        return ContestCode;
    }

    public void setContestCode(String contestCode) {
        ContestCode = contestCode;
    }

    public String getTeam1() {
        return Team1;
    }

    public void setTeam1(String team1) {
        Team1 = team1;
    }

    public String getTeam2() {
        return Team2;
    }

    public void setTeam2(String team2) {
        Team2 = team2;
    }

    public String getEntryFees() {
        return EntryFees;
    }

    public void setEntryFees(String entryFees) {
        EntryFees = entryFees;
    }

    public String getPrize() {
        return Prize;
    }

    public void setPrize(String prize) {
        Prize = prize;
    }

    public String getTotalTeam() {
        return TotalTeam;
    }

    public void setTotalTeam(String totalTeam) {
        TotalTeam = totalTeam;
    }

    public String getWinners() {
        return Winners;
    }

    public void setWinners(String winners) {
        Winners = winners;
    }
}
