package privavo;

/**
 * Converts dates between the Gregorian and the Jalali calendar.
 */
public class PrivaVo {


	/**
	 * returns {year,month,day} of the Gregorian date for a Jalali date
	 * @param j_y Jalali year
	 * @param j_m Jalali month
	 * @param j_d Jalali day
	 * @return Gregorian {year,month,day}
	 */
	public static int[] j2g(int j_y, int j_m, int j_d) {
		// JDN here is a day count from the calendar's own epoch, not an astronomical Julian Day
		// Number; g2j uses the same scale.
		int JDN;

		 int years = 1595+j_y;
		  JDN = 365*years-355668;
		  // Jalali leap years follow a 33-year cycle with 8 leap days, so full cycles add 8 and
		  // the remainder adds one per 4 years.
		  JDN += (years/33)*8 + ((years%33)+3)/4; // Leap days in years
		  JDN += j_d; // Days of incomplete month
		  // The first six months have 31 days and the rest 30, so month 7 starts after 6*31 = 186
		  // days.
		  if(j_m < 7) JDN += (j_m-1)*31; else JDN += (j_m-7)*30+186; // Days of complete months
		  
		  int g_y,g_d, g_m;
		  
		  // 146097 days make 400 Gregorian years; 36524 make a century without its leap day, 1461
		  // make four years.
		  g_y=400*(JDN/146097);
		  g_d=JDN%146097;
		  if(g_d>36524) {
		    g_d--;
		    g_y+=100*(g_d/36524);
		    g_d%=36524;
		    // Puts back the day removed above when this is not the first year of the century.
		    if(g_d>=365) g_d++;
		  }
		  g_y+=4*(g_d/1461);
		  g_d%=1461;
		  if(g_d>365) {
		    g_d--;
		    g_y+=g_d/365;
		    g_d%=365;
		  }
		  g_d++;
		  // Now g_y contains Gregorian year and g_m contains month and g_d contains day of month
		  int monthDays[] =new int[] {0,31,((g_y%4==0 && g_y%100!=0) || g_y%400==0)?29:28,31,30,31,30,31,31,30,31,30,31};
		  // Index 0 holds 0, so the loop starts counting at month 1 and stops with g_m as the
		  // month number.
		  for(g_m=0; g_m<13; g_m++) {
		    if(g_d<=monthDays[g_m]) break;
		    g_d-=monthDays[g_m];
		  }
		  return new int[] {g_y,g_m,g_d};
	}
	
	
	
	public static int[] g2j(int g_y,int g_m,int g_d) {
		  int j_y,j_m,j_d;
		  // Leap days are counted up to the current year once February has passed
		  int gy2 = (g_m > 2) ? g_y + 1 : g_y;
		  int JDN=355666;
		  JDN+=365*g_y+(gy2+3)/4-(gy2+99)/100+(gy2+399)/400; // Days of previous years
		  JDN+=g_d; // Days of current month
		  JDN+=new int[] {0,31,59,90,120,151,181,212,243,273,304,334}[g_m-1]; // Days of previous months
		  // 12053 days are one 33-year Jalali cycle, which is 33*365 + 8.
		  j_y=-1595+33*(JDN/12053);
		  JDN%=12053;
		  j_y+=4*(JDN/1461);
		  JDN%=1461;
		  if(JDN>365) {
		    j_y+=(JDN-1)/365;
		    JDN=(JDN-1)%365;
		  }
		  // Day offsets below 186 fall in the six 31-day months.
		  if(JDN<186) {
		    j_m=1+JDN/31;
		    j_d=1+(JDN%31);
		  } else {
		    j_m=7+(JDN-186)/30;
		    j_d=1+((JDN-186)%30);
		  }
		  
		  return new int[] {j_y,j_m,j_d};
		}

}
