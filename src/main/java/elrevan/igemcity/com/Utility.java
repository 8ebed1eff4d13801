/*
 * Holds the fixed list of streaming branches, built once on first use, and looks up a branch by id
 * to get its display name or current local time. Each lookup wraps the id in a new StreamingBranch
 * and finds the stored entry with indexOf, so matching depends on StreamingBranch's equals. The
 * list order is the order the branch spinner shows and the index ChangeBranchActivity reads.
 */
package elrevan.igemcity.com;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class Utility {
    /**
     * Intent extra key written by ChangeBranchActivity and read by MainActivity.
     */
    public static String BranchExtra = "BranchToChangeTo";

    public static String Ibadan = "Ibadan";
    public static String Akure = "Akure";
    public static String Ogbomoso = "Ogbomoso";
    public static String Osogbo = "Osogbo";
    public static String Lagos = "Lagos";
    public static String Oyo = "Oyo";
    public static String London = "London";
    public static String NewJersey = "New Jersey";

    /**
     * Null until the first getBranches call, and never rebuilt after that.
     */
    private static ArrayList<StreamingBranch> streamingBranches;

    public static ArrayList<StreamingBranch> getBranches(){
    if(streamingBranches == null) {

        streamingBranches = new ArrayList<StreamingBranch>();

        // All six Nigerian branches share the Africa/Lagos zone, so they always show the same
        // time.
        streamingBranches.add(new StreamingBranch(Ibadan, "Ibadan (International Headquarters)", TimeZone.getTimeZone("Africa/Lagos")));
        streamingBranches.add(new StreamingBranch(Akure,"Akure", TimeZone.getTimeZone("Africa/Lagos")));
        streamingBranches.add(new StreamingBranch(Ogbomoso,"Ogbomoso", TimeZone.getTimeZone("Africa/Lagos")));
        streamingBranches.add(new StreamingBranch(Osogbo,"Osogbo", TimeZone.getTimeZone("Africa/Lagos")));
        streamingBranches.add(new StreamingBranch(Lagos,"Lagos", TimeZone.getTimeZone("Africa/Lagos")));
        streamingBranches.add(new StreamingBranch(Oyo,"Oyo", TimeZone.getTimeZone("Africa/Lagos")));
        streamingBranches.add(new StreamingBranch(London,"London", TimeZone.getTimeZone("Europe/London")));
        streamingBranches.add(new StreamingBranch(NewJersey,"New Jersey",TimeZone.getTimeZone("America/New_York")));
    }

    return  streamingBranches;
}

    public static String getLocalTime(String branchId) {

        // Reads the field directly rather than through getBranches, so the list must already be
        // built by an earlier getBranches or getDisplayName call.
        int index = streamingBranches.indexOf(new StreamingBranch(branchId));
        StreamingBranch sb = streamingBranches.get(index);
        if(sb != null) {
            // Twelve-hour time with an AM/PM marker, for example 14:05 in the branch's zone
            // becomes "2:05 PM".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat ("h:mm a");
            simpleDateFormat.setTimeZone(sb.getTimeZone());
            return simpleDateFormat.format(System.currentTimeMillis());
        }
        else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat ("h:mm a");
            return simpleDateFormat.format(System.currentTimeMillis());
        }
    }

    public static String getDisplayName(String branchId ) {
        // Unlike getLocalTime, this calls getBranches, so it also builds the list on first use.
        int index = getBranches().indexOf(new StreamingBranch(branchId));
        StreamingBranch sb = streamingBranches.get(index);
        if(sb != null){
            return sb.getDisplayName();
        }
        else{
            return "";
        }
    }




    /**
     * Same ids in the same order as getBranches, built as a new array on each call.
     */
    public  static  String[] getBranchIds(){
       return new String[]{Ibadan, Akure, Ogbomoso, Osogbo, Lagos,Oyo, London, NewJersey};
    }

}
